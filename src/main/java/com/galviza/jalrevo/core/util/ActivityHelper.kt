package com.galviza.jalrevo.core.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.util.ActivityUtils

object ActivityHelper {

    /** Opens the login page. */
    @JvmStatic
    fun goToLogin() {
        ARouter.getInstance().build("/account/login").navigation()
    }

    /** Not null, not finishing and not destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = ActivityUtils.isActivityAlive(activity)
}
