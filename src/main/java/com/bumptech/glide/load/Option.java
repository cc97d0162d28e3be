/*
 * A named option that carries a default value and an updater that writes the option into a disk
 * cache key; its identity rests only on the non-empty key string.
 */
package com.bumptech.glide.load;

import app.bridge2.ToastViewFactory;

import android.text.TextUtils;

public final class Option {
    /**
     * Shared default updater, given by the static factory a to every option it builds.
     */
    public static final ToastViewFactory e;
    public final Object a;
    /**
     * Filled lazily by Options.updateDiskCacheKey with the key's bytes in Key.CHARSET; volatile so
     * other threads see the cached array.
     */
    public volatile byte[] keyBytes;
    public final Option$CacheKeyUpdater b;
    public final String key;

    static {
        e = new ToastViewFactory(14);
    }

    public Option(String key, Object value, Option$CacheKeyUpdater updater) {
        if(TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.a = value;
        this.b = updater;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        // Only the key is compared, so two options with the same key but different defaults or
        // updaters are equal and replace each other in a map.
        return other instanceof Option ? this.key.equals(((Option)other).key) : false;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Note the argument order: value first, then key.
     */
    public static Option a(Object value, String key) {
        return new Option(key, value, Option.e);
    }

    @Override  // java.lang.Object
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
}
