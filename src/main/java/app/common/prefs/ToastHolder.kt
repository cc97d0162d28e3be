package app.common.prefs

import androidx.camera.core.impl.utils.futures.ActionRunnable
import app.util.ThreadUtils
import com.hjq.toast.config.IToast
import com.hjq.toast.config.IToastStrategy
import java.lang.ref.WeakReference

/**
 * Shows the app's toasts: each request is handled on the main thread, where the toast still
 * showing is cancelled and a new one is built and shown. Subclasses build the toast that suits the
 * device and the current screen.
 */
abstract class ToastHolder : IToastStrategy {

    /** The toast shown last, held weakly so a finished toast can be collected. */
    @JvmField
    var toastReference: WeakReference<IToast>? = null

    /** The toast shown last, under the name the cancel step reads. */
    val reference: WeakReference<IToast>?
        get() = toastReference

    abstract fun createToast(config: ToastConfig): IToast

    override fun showToast(params: ToastConfig) {
        ThreadUtils.mainHandler.post(ActionRunnable(3, params, this))
    }
}
