package com.jalrevo.lib.liveness

import android.content.Context
import android.os.Handler
import com.jalrevo.lib.liveness.model.LiveIDException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler of a liveness run: a failure of the flow reaches the listener as an
 * interruption, on the context's main thread. A LiveIDException carries its own code, message and
 * addition; any other failure is reported with code "-99" and its message.
 */
class CallbackContext(
    val listener: LiveID.ILiveIDListener,
    val context: Context
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Handler(this.context.mainLooper).post {
            if (exception is LiveIDException) {
                listener.onInterrupted(exception.code, exception.msg, exception.addition)
            } else {
                listener.onInterrupted("-99", exception.message)
            }
        }
    }
}
