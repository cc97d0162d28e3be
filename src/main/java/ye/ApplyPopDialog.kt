package ye

import android.content.Context
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog

/**
 * The wait shown on the OK card instalment row while an application runs. shown reports whether it
 * is up; completed runs once it has closed.
 */
class ApplyPopDialog(
    private val context: Context,
    private val shown: (Boolean) -> Unit,
    private val completed: () -> Unit
) {
    private var dialog: LoadingDialog? = null

    fun show() {
        if (dialog?.isShowing == true) return
        dialog = LoadingDialog.show(context, "")
        shown(true)
    }

    /**
     * Closing one that is not up does nothing.
     */
    fun dismiss() {
        val showing = dialog ?: return
        dialog = null
        showing.dismiss()
        shown(false)
        completed()
    }
}
