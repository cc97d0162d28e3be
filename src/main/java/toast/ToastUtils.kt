package toast

import com.galviza.jalrevo.util.ToastUtils as AppToastUtils

/** Result toasts of the AI picture screens; a null or empty message shows nothing. */
object ToastUtils {

    @JvmStatic
    fun showSuccess(message: String?) {
        if (!message.isNullOrEmpty()) AppToastUtils.showShort(message)
    }

    @JvmStatic
    fun showError(message: String?) {
        if (!message.isNullOrEmpty()) AppToastUtils.showLong(message)
    }
}
