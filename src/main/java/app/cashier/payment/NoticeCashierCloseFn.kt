/*
 * Makes one suspend pay-API call reporting that the cashier closed. It sends the order number
 * (which may be null), the current event id and the close reason, and a null id is sent as an
 * empty string.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import app.event.EventPoster
import com.galviza.jalrevo.core.network.PayApiService

internal class NoticeCashierCloseFn(
    private val orderNo: String?,
    private val closeReason: String,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).noticeCashierClose(
            orderNo,
            EventPoster.currentId()?.takeIf { it.isNotEmpty() } ?: "",
            closeReason,
        )
}
