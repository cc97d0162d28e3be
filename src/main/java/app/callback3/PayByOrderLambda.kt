/*
 * Wraps one pay-by-order call on the pay API as a suspend object; the order request is fixed at
 * construction.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/** Api suspend call for `payByOrderNoV2VM`. */
class PayByOrderLambda(
    private val `request`: PayByOrderReq,
) {
    suspend operator fun invoke(): Any? {
        // The cast throws if payApi is not a PayApiService.
        val `api` = NetworkClients.instance.payApi as PayApiService
        return `api`.payByOrderNoV2VM(request)
    }
}
