package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper; the request is passed to the service as given.
 */
suspend fun addFavoriteRecipient(
    request: com.galviza.jalrevo.send_money.bean.resp.AddFavoriteReq,
) = SendMoneyApis.service.createFavoriteRecipient(request)

/**
 * The addFavoriteRecipient request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class AddFavoriteRecipientCall(private val request: com.galviza.jalrevo.send_money.bean.resp.AddFavoriteReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = addFavoriteRecipient(request)
}
