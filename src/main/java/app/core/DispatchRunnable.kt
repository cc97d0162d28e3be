package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.camera.camera2.internal.D_2
import androidx.camera.camera2.internal.SynchronizedCaptureSession
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.k_2
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.view.w_2
import app.callbacks4.TaskDispatcher
import app.dispatch2.CallbackDispatcher
import app.flush.FlushRequest
import com.facebook.react.ReactInstanceManager
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.ReactRoot
import com.facebook.react.views.debuggingoverlay.DebuggingOverlay
import com.google.android.material.sidesheet.SideSheetBehavior
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.galviza.jalrevo.util.ToastUtils
import app.debug.CaltaBexBenchmark
import java.lang.ref.WeakReference

/**
 * Forwards arg to target; kind picks the cast and call, so target's runtime type must match kind,
 * or run throws ClassCastException.
 */
class DispatchRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind at 9 so the ReactRoot branch is taken.
     */
    constructor(arg: Int, root: ReactRoot) : this(root, arg, 9)

    override fun run() {
        // Any kind outside 0 to 15 falls through to the DebuggingOverlay branch.
        when (kind) {
            0 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrievalFailed(arg)
            1 -> {
                // With no holder, the call is dropped and nothing is reported.
                val holder = (target as FlushRequest).holder ?: return
                holder.listener.onFlushComplete(arg)
            }
            2 -> (target as CameraCaptureCallback).onCaptureCancelled(arg)
            3 -> {
                val sessions = target as LinkedHashSet<*>
                for (session in sessions) {
                    (session as SynchronizedCaptureSession)
                        .onCameraDeviceError(arg)
                }
            }
            4 -> {
                val stream = target as BufferedAudioStream
                if (stream.l != arg) {
                    val old = stream.l
                    // Integer division rounds arg down to a multiple of stream.h, so arg 1000 with
                    // h 256 gives 768. An h of zero throws ArithmeticException.
                    stream.l = (arg / stream.h) * stream.h
                    androidx.camera.core.Logger.d(
                        "BufferedAudioStream",
                        "Update buffer size from $old to ${stream.l}",
                    )
                }
            }
            5 -> {
                val holder = target as androidx.camera.video.internal.encoder.p_2
                // Frames that arrive after a reset are logged and discarded.
                if (holder.j) {
                    androidx.camera.core.Logger.w(holder.k.a, "Receives input frame after codec is reset.")
                    return
                }
                val enc = holder.k
                // States 0, 7 and 8 ignore the frame, 1 to 6 queue arg before calling enc.c(), and
                // any other value throws.
                when (D_2.m(enc.D)) {
                    0, 7, 8 -> Unit
                    1, 2, 3, 4, 5, 6 -> {
                        enc.k.offer(arg)
                        enc.c()
                    }
                    else -> throw IllegalStateException(
                        "Unknown state: ${k_2.B(enc.D)}",
                    )
                }
            }
            6 -> (target as androidx.camera.view.CameraController).b = arg
            7 -> {
                val holder = target as w_2
                // Rotation is forwarded only while holder.c reads true.
                if (holder.c.get()) holder.a.onRotationChanged(arg)
            }
            8 -> (target as com.google.android.material.bottomsheet.BottomSheetBehavior<*>).setMaxHeight(arg)
            9 -> ReactInstanceManager.e(arg, target as ReactRoot)
            10 -> ReactHostImpl.n(target as WeakReference<*>, arg)
            11 -> SideSheetBehavior.b(target as SideSheetBehavior<*>, arg)
            12 -> {
                // arg is a string resource id, resolved against the dispatcher's context.
                val dispatcher = target as TaskDispatcher
                (dispatcher.view as TipView).setErrorMessage((dispatcher.context as Context).resources.getText(arg))
            }
            13 -> {
                val dispatcher = target as CallbackDispatcher
                (dispatcher.view as TipView).setErrorMessage((dispatcher.context as Context).resources.getText(arg))
            }
            14 -> ToastUtils.show(arg, target as CharSequence)
            15 -> CaltaBexBenchmark.runBenchmarkRound(arg, target as ContextWrapper)
            else -> DebuggingOverlay.a(target as DebuggingOverlay, arg)
        }
    }
}
