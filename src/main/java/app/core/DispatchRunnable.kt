/*
 * Runs one deferred call chosen by kind: target is cast to the type that kind expects, and arg is
 * passed as the call's Int argument. Only kinds 0, 2, 3, 8, 12, 13, 14 and 15 do anything. Any
 * other kind makes run a no-op. A target that does not match its kind throws ClassCastException
 * when run executes, not when the instance is built.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.core.impl.CameraCaptureCallback
import app.callbacks4.TaskDispatcher
import app.dispatch2.CallbackDispatcher
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.galviza.jalrevo.util.ToastUtils
import app.debug.CaltaBexBenchmark

class DispatchRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrievalFailed(arg)
            2 -> (target as CameraCaptureCallback).onCaptureCancelled(arg)
            3 -> {
                // Each element of the set must be a SynchronizedCaptureSession. Every session gets
                // the same error code, in the set's insertion order.
                val sessions = target as LinkedHashSet<*>
                for (session in sessions) {
                    (session as SynchronizedCaptureSession)
                        .onCameraDeviceError(arg)
                }
            }
            8 -> (target as com.google.android.material.bottomsheet.BottomSheetBehavior<*>).setMaxHeight(arg)
            12 -> {
                // Kinds 12 and 13 both show the string resource arg as a TipView error. Kind 12
                // reads the view from primary and the Context from secondary, and kind 13 swaps
                // them.
                val dispatcher = target as TaskDispatcher
                (dispatcher.primary as TipView).setErrorMessage((dispatcher.secondary as Context).resources.getText(arg))
            }
            13 -> {
                val dispatcher = target as CallbackDispatcher
                (dispatcher.secondary as TipView).setErrorMessage((dispatcher.primary as Context).resources.getText(arg))
            }
            // Here arg comes first and the text second.
            14 -> ToastUtils.show(arg, target as CharSequence)
            15 -> CaltaBexBenchmark.runBenchmarkRound(arg, target as ContextWrapper)
        }
    }
}
