package com.galviza.jalrevo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * 全局 Application 入口: hands on to utilcode's Utils, which also tracks the open activities.
 */
public final class Utils {

    private Utils() {
    }

    /** Takes the application of any context (a receiver may only have its own context). */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        com.blankj.utilcode.util.Utils.init((Application) context.getApplicationContext());
    }

    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /** The activities that are open now. */
    public static List<Activity> getActivityList() {
        return ActivityUtils.getActivityList();
    }
}
