package com.galviza.jalrevo.core.util

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object PushMessageUtils {

    /** Opens the customer-service page at [path] with [args] as its extras. */
    @JvmStatic
    fun pushCustomerService(activity: Activity?, args: Bundle?, path: String) {
        if (!ActivityHelper.isActivityAlive(activity)) return
        ARouter.getInstance().build(path).with(args ?: Bundle()).navigation(activity)
    }
}
