/*
 * Requests recipient matching from the API with the fixed argument 2.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object MatchJalreVoRecipientsCall {
    suspend operator fun invoke() = SendMoneyApis.getSendMoneyService().apiService.matchJalreVoRecipients(2)
}
