package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * 删除收款人
 */
suspend fun appRecipientDeleteReq(id: String?) =
    SendMoneyApis.sendMoneyService.service.deleteRecipient(id)

/**
 * The appRecipientDeleteReq request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecipientDeleteRequest(private val id: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appRecipientDeleteReq(id)
}
