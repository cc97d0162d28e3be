// Stands in for Booster's res-check instrument (not served): checkRes ends the process when the
// application has no resources, which happens when an update replaced the APK under a running process.
package com.didiglobal.booster.instrument

import android.app.Application
import android.os.Process
import android.util.Log

object ResChecker {
    private const val TAG = "ResChecker"

    @JvmStatic
    fun checkRes(app: Application) {
        val missing = try {
            app.resources == null || app.assets == null
        } catch (e: Exception) {
            true
        }
        if (missing) {
            Log.w(TAG, "Resources unavailable, the APK was replaced; restarting the process")
            Process.killProcess(Process.myPid())
        }
    }
}
