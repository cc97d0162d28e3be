/*
 * Combines several cache keys into one: a URI matches when any inner key contains it, and equality
 * and hashing follow the wrapped list, so two instances are equal only when they hold equal keys
 * in the same order.
 */
package app.bridge2;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

import java.util.ArrayList;

/**
 * Cache key that just contains a list of other cache keys.
 */
public final class MultiCacheKey implements CacheKey {
  public final ArrayList keys;

  public MultiCacheKey(ArrayList keys) {
    this.keys = keys;
  }

  @Override
  public boolean isResourceIdForDebugging() {
    return false;
  }

  @Override
  public boolean containsUri(Uri uri) {
    for (int i = 0; i < keys.size(); i++) {
      // The list is raw, so each element is cast here, and an element that is not a CacheKey
      // throws ClassCastException.
      if (((CacheKey) keys.get(i)).containsUri(uri)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getUriString() {
    // Only the first key is used, and an empty list makes ArrayList.get throw
    // IndexOutOfBoundsException.
    return ((CacheKey) keys.get(0)).getUriString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MultiCacheKey)) {
      return false;
    }
    MultiCacheKey other = (MultiCacheKey) o;
    return keys.equals(other.keys);
  }

  @Override
  public int hashCode() {
    return keys.hashCode();
  }

  @Override
  public String toString() {
    return "MultiCacheKey:" + keys.toString();
  }
}
