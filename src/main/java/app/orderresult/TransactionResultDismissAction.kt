package app.orderresult

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel

/**
 * The countdown ended: the status callback gets 0 ms left. A cancelled model returns before the
 * callback, and a null onStatusChanged also does nothing.
 */
internal suspend fun TransactionResultHeaderModel.dismissAction() {
    if (cancelled) {
        return
    }
    onStatusChanged?.invoke(0L)
}
