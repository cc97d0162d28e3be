package com.jalrevo.lib.apm.launchcounter.instrumentation

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Printer
import com.jalrevo.lib.apm.LibApm

/**
 * Times every message the main looper dispatches. A message that runs longer than
 * LibApm.heavyMessageThresholdMs is logged under LibApm.activityTraceName when printHeavyMessage is on.
 */
object HandlerHooker {

    private var hooked = false
    private var dispatchStart = 0L

    private val printer = Printer { line ->
        if (line.startsWith(">>>>> Dispatching")) {
            dispatchStart = SystemClock.uptimeMillis()
        } else if (line.startsWith("<<<<< Finished") && dispatchStart > 0L) {
            val cost = SystemClock.uptimeMillis() - dispatchStart
            dispatchStart = 0L
            if (LibApm.printHeavyMessage && cost > LibApm.heavyMessageThresholdMs) {
                Log.w(LibApm.activityTraceName ?: "HandlerHooker", "heavy message ${cost}ms: $line")
            } else if (LibApm.debug) {
                Log.d(LibApm.activityTraceName ?: "HandlerHooker", "message ${cost}ms")
            }
        }
    }

    /**
     * Installs the timer once; later calls only keep the settings LibApm already stored.
     */
    @Synchronized
    fun doHook(application: Application?) {
        if (application == null || hooked) return
        Looper.getMainLooper().setMessageLogging(printer)
        hooked = true
    }
}
