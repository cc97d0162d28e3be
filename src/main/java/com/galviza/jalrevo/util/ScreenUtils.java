package com.galviza.jalrevo.util;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 屏幕工具类: screen size, density and dp conversion.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the whole screen in pixels. */
    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    /** Height of the whole screen in pixels. */
    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }

    /** Height the app can use, without the navigation bar. */
    public static int getAppUsableScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight();
    }

    public static int getScreenDensityDpi() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenDensityDpi();
    }

    public static int dip2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int dip2px(int dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    /**
     * Whether the display curves over its edges (a waterfall cutout), API 30 and above.
     */
    public static boolean isWaterFallDisplay() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        DisplayCutout cutout = display == null ? null : display.getCutout();
        if (cutout == null) {
            return false;
        }
        Insets waterfall = cutout.getWaterfallInsets();
        return waterfall.left > 0 || waterfall.top > 0 || waterfall.right > 0 || waterfall.bottom > 0;
    }
}
