package errors

import com.galviza.jalrevo.util.ToastUtils

/** The default error callbacks of the observe helpers; [kind] 12 toasts the message it gets. */
class ErrorCallbacks(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(message: Any?) {
        val text = message?.toString()
        if (kind == 12 && !text.isNullOrEmpty()) {
            ToastUtils.showShort(text)
        }
    }
}
