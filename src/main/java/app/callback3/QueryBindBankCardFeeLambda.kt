/*
 * Wraps one bind-card fee query on the account API as a suspend object for the given amount.
 */
package app.callback3

import com.galviza.jalrevo.core.network.api.AccountApiService
import app.bridge.NetworkClients

/** Api suspend call for `queryBindBankCardFee`. */
class QueryBindBankCardFeeLambda(
    private val amount: Long?,
) {
    suspend operator fun invoke(): Any? {
        val `api` = NetworkClients.instance.accountApi as AccountApiService
        // The amount may be null and is passed through as given.
        return `api`.queryBindBankCardFee(amount)
    }
}
