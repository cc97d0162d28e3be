package app.orderresult

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel

/**
 * A cancelled model returns before the callback, and a null onStatusChanged also does nothing.
 */
internal suspend fun TransactionResultHeaderModel.dismissAction() {
    if (cancelled) {
        return
    }
    onStatusChanged?.invoke()
}
