/*
 * Calls applyPoster with the fixed argument "89" and returns its result unchanged.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

internal class ApplyPosterCall {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.applyPoster("89")
    }
}
