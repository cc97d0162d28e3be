/*
 * Wraps one account-API check of how many cards are bound as a suspend object; the request is held
 * from construction and sent on each invoke.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.network.api.AccountApiService
import app.bridge.NetworkClients

/** Api suspend call for `checkCardBindNumVM`. */
class CheckCardBindNumLambda(
    private val `request`: CheckCardBindNumReq,
) {
    suspend operator fun invoke(): Any? {
        // The cast throws if accountApi is not an AccountApiService.
        val `api` = NetworkClients.instance.accountApi as AccountApiService
        return `api`.checkCardBindNumVM(request)
    }
}
