package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.updateFavoriteMvvm].
 */
suspend fun updateFavorite(favorite: Boolean, recipientId: String) =
    SendMoneyApis.sendMoneyService.service.updateFavoriteMvvm(favorite, recipientId)

/**
 * The updateFavorite request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class UpdateFavorite(private val favorite: Boolean, private val recipientId: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = updateFavorite(favorite, recipientId)
}
