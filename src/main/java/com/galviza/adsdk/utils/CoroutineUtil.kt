/*
 * Runs a Runnable in a fire-and-forget coroutine on GlobalScope, either on the Default dispatcher
 * or on a dispatcher wrapped around a caller-supplied Executor. Any Throwable from the block goes
 * to the optional handler instead of propagating, and is dropped when no handler is given.
 */
package com.galviza.adsdk.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object CoroutineUtil {

    @JvmStatic
    fun asyncRun(block: Runnable, exceptionHandler: Consumer<Throwable>? = null) {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                block.run()
            } catch (e: Throwable) {
                exceptionHandler?.accept(e)
            }
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N)
    fun asyncRunWith(
        executor: Executor,
        block: Runnable,
        exceptionHandler: Consumer<Throwable>? = null
    ) {
        // The returned Job is discarded, so callers cannot cancel or await the work.
        GlobalScope.launch(executor.asCoroutineDispatcher()) {
            try {
                block.run()
            } catch (e: Throwable) {
                exceptionHandler?.accept(e)
            }
        }
    }

}
