package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.updateFavoriteMvvm].
 */
suspend fun updateFavorite(favorite: Boolean, recipientId: String) =
    SendMoneyApis.sendMoneyService.service.updateFavoriteMvvm(favorite, recipientId)
