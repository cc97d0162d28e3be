/*
 * Queries payment methods through the account service of NetworkClients, imported here as
 * PayApiHolder, and returns the untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.core.network.api.AccountApiService
import app.bridge.NetworkClients as PayApiHolder

suspend fun queryPaymentMethodV3(paymentMethodReq: PaymentMethodReq): Any? {
    return (PayApiHolder.instance.accountService as AccountApiService).queryPaymentMethodV3New(paymentMethodReq)
}
