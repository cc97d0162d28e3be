/*
 * A map from options to values that serves as a cache key. Equality and hash come from the map, a
 * missing value falls back to the option's default, and updateDiskCacheKey feeds every entry into
 * a message digest.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values;

    public Options() {
        this.values = new CachedHashCodeArrayMap();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Options ? this.values.equals(((Options)other).values) : false;
    }

    public Object a(Option option) {
        CachedHashCodeArrayMap map = this.values;
        // containsKey is checked rather than testing get for null, so a null stored on purpose is
        // returned as null instead of the option's default.
        return map.containsKey(option) ? map.get(option) : option.a;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        int i = 0;
        // Entries are visited by index in the map's own order; each option's updater receives the
        // key bytes, the stored value and the digest.
        while(true) {
            CachedHashCodeArrayMap map = this.values;
            if(i >= map.size()) {
                break;
            }
            Option option = (Option)map.keyAt(i);
            Object value = map.valueAt(i);
            // the key bytes are computed once and cached on the option
            option.b.update(option.keyBytes == null ? (option.keyBytes = option.key.getBytes(Key.CHARSET)) : option.keyBytes, value, digest);
            ++i;
        }
    }
}
