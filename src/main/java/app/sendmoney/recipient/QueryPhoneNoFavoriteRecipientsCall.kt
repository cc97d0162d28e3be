/*
 * Fetches favourite recipients by phone number from the API and takes no arguments.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object QueryPhoneNoFavoriteRecipientsCall {
    suspend operator fun invoke() = SendMoneyApis.getSendMoneyService().apiService.queryPhoneNoFavoriteRecipients()
}
