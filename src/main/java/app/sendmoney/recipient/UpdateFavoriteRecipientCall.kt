/*
 * Sets the favourite flag for an alias, and the API receives the two arguments in reverse order.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object UpdateFavoriteRecipientCall {
    suspend operator fun invoke(alias: String?, isFav: Boolean) = SendMoneyApis.getSendMoneyService().apiService.updateFavoriteRecipient(isFav, alias)
}
