/*
 * Cache key backed by one non-null string, which serves as its URI string, its text form and the
 * only input to equality and hashing.
 */
package app.bridge2;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

import java.util.Objects;

/**
 * Cache key that uses a string.
 */
public final class StringCacheKey implements CacheKey {
  public final String key;

  public StringCacheKey(String key) {
    this.key = Objects.requireNonNull(key);
  }

  @Override
  public boolean isResourceIdForDebugging() {
    return false;
  }

  @Override
  public boolean containsUri(Uri uri) {
    // Plain substring test on the URI's string form, so a key "a/b.png?w=10" matches a URI
    // "a/b.png".
    return key.contains(uri.toString());
  }

  @Override
  public String getUriString() {
    return key;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StringCacheKey)) {
      return false;
    }
    StringCacheKey other = (StringCacheKey) o;
    return key.equals(other.key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return key;
  }
}
