package errors

import com.galviza.jalrevo.util.ToastUtils

/**
 * Shows a failed request's error text to the user.
 */
object ErrorHandler {
    @JvmStatic
    fun handle(message: String?) {
        if (!message.isNullOrEmpty()) {
            ToastUtils.showShort(message)
        }
    }
}
