package com.galviza.adsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.galviza.adsdk.AdManager;

public class AppUtils {

    /**
     * True when the context leads to an Activity that is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (!(current instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) current;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getAppVersionName() {
        Context context = AdManager.get().getApp();
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
