/*
 * Wraps one account-API check before a bank card is changed as a suspend object; the request is
 * kept from construction and sent unchanged on each invoke.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.req.CheckModifyBankCardReq
import com.galviza.jalrevo.core.network.api.AccountApiService
import app.bridge.NetworkClients

/** Api suspend call for `checkModifyBankCard`. */
class CheckModifyBankCardLambda(
    private val `request`: CheckModifyBankCardReq,
) {
    suspend operator fun invoke(): Any? {
        // The cast throws if accountApi is not an AccountApiService.
        val `api` = NetworkClients.instance.accountApi as AccountApiService
        return `api`.checkModifyBankCard(request)
    }
}
