package toast

import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.util.ToastUtils

/**
 * Toast helpers: the toast dialog gets its message, title and icon and is shown for the given
 * time; a plain text goes out as a short system toast.
 */
object ToastHelper {

    @JvmStatic
    fun showToast(dialog: ToastDialog, message: String?, title: String?, toast: ToastDialog, iconRes: Int, durationMs: Long) {
        dialog.setMessage(message)
        dialog.setTitle(title)
        ToastDialog.applyIcon(toast, iconRes)
        toast.show(durationMs)
    }

    @JvmStatic
    fun show(dialog: ToastDialog, message: String?, title: String?, toast: ToastDialog, iconRes: Int, durationMs: Long) =
        showToast(dialog, message, title, toast, iconRes, durationMs)

    @JvmStatic
    fun showToast(message: String?) {
        ToastUtils.showShort(message ?: "")
    }
}
