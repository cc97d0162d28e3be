/*
 * Makes one suspend pay-API call that submits the stored payment retry request and returns
 * whatever that call returns.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq
import com.galviza.jalrevo.core.network.PayApiService

internal class SubmitPaymentRetryFn(
    private val request: SubmitPaymentRetryReq,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).submitPaymentRetry(request)
}
