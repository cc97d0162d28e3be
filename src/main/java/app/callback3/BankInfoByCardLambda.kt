/*
 * Wraps one card-number bank lookup on the pay API as a suspend object that callers invoke to get
 * the raw result.
 */
package app.callback3

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/** Api suspend call for `getBankInfoByCardNoMvvm`. */
class BankInfoByCardLambda(
    private val cardNo: String,
) {
    suspend operator fun invoke(): Any? {
        // The cast throws if payApi is not a PayApiService.
        val `api` = NetworkClients.instance.payApi as PayApiService
        return `api`.getBankInfoByCardNoMvvm(cardNo)
    }
}
