package com.galviza.jalrevo.util;

/**
 * SharedPreferences 入口: each name maps to one utilcode SPUtils store, and the default store
 * is the same one through get() and getInstance().
 */
public final class SPUtils {

    private SPUtils() {
    }

    /** The default store. */
    public static com.blankj.utilcode.util.SPUtils get() {
        return getInstance();
    }

    /** The default store. */
    public static com.blankj.utilcode.util.SPUtils getInstance() {
        return com.blankj.utilcode.util.SPUtils.getInstance();
    }

    /** The store with the given file name; a blank name gives the default store. */
    public static com.blankj.utilcode.util.SPUtils getInstance(String spName) {
        return com.blankj.utilcode.util.SPUtils.getInstance(spName);
    }
}
