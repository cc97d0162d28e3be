// Stands in for Booster's finalizer-watchdog-daemon instrument (not served): kill stops the
// runtime's FinalizerWatchdogDaemon so a slow finalizer does not end the process with a TimeoutException.
package com.didiglobal.booster.instrument

import android.util.Log

object FinalizerWatchdogDaemonKiller {
    private const val TAG = "FinalizerWatchdog"

    @JvmStatic
    fun kill() {
        try {
            val daemonClass = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            val instance = daemonClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            val stop = daemonClass.superclass.getDeclaredMethod("stop").apply { isAccessible = true }
            stop.invoke(instance)
        } catch (e: Throwable) {
            Log.w(TAG, "FinalizerWatchdogDaemon not stopped", e)
        }
    }
}
