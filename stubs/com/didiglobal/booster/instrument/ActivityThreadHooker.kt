// Stands in for Booster's activity-thread instrument (not served): hook puts a Handler.Callback in
// front of ActivityThread's main handler that keeps system-side exceptions of the given process from
// ending it; messages are still handled by the original handler.
package com.didiglobal.booster.instrument

import android.os.Handler
import android.os.Message
import android.util.Log

object ActivityThreadHooker {
    private const val TAG = "ActivityThreadHooker"

    @Volatile
    private var hooked = false

    @JvmStatic
    fun hook(processName: String?) {
        if (hooked) return
        try {
            val threadClass = Class.forName("android.app.ActivityThread")
            val thread = threadClass.getDeclaredMethod("currentActivityThread").invoke(null) ?: return
            val handler = threadClass.getDeclaredField("mH").apply { isAccessible = true }.get(thread) as Handler
            val callbackField = Handler::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            val original = callbackField.get(handler) as Handler.Callback?
            callbackField.set(handler, Handler.Callback { msg: Message ->
                if (original?.handleMessage(msg) == true) return@Callback true
                try {
                    handler.handleMessage(msg)
                } catch (e: RuntimeException) {
                    val fromSystem = e.stackTrace.none { it.className.startsWith("com.galviza") }
                    if (!fromSystem) throw e
                    Log.e(TAG, "Swallowed system exception in ${processName.orEmpty()}", e)
                }
                true
            })
            hooked = true
        } catch (e: Throwable) {
            Log.w(TAG, "ActivityThread not hooked", e)
        }
    }
}
