package com.galviza.jalrevo.util;

import android.widget.Toast;

/**
 * Toast 工具类: hands on to utilcode's ToastUtils and its default maker.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    public static void showShort(int resId, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId, args);
    }

    public static void showShort(String format, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(format, args);
    }

    public static void showLong(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    public static void showLong(int resId) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId);
    }

    public static void showLong(int resId, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId, args);
    }

    public static void showLong(String format, Object... args) {
        com.blankj.utilcode.util.ToastUtils.showLong(format, args);
    }

    /**
     * Shows the text for the given duration: Toast.LENGTH_LONG is long, anything else short.
     */
    public static void show(int duration, CharSequence text) {
        if (duration == Toast.LENGTH_LONG) {
            showLong(text);
        } else {
            showShort(text);
        }
    }

    /**
     * Sets the background colour of every later toast (it stays on the default maker).
     */
    public static void setBgColor(int color) {
        com.blankj.utilcode.util.ToastUtils.getDefaultMaker().setBgColor(color);
    }
}
