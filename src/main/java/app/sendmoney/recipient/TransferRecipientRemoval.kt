package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * 移除转账收款人
 */
suspend fun appdelCommonsList(id: String?) =
    SendMoneyApis.sendMoneyService.service.removeTransferRecipient(1, id)

/**
 * The appdelCommonsList request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TransferRecipientRemoval(private val id: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appdelCommonsList(id)
}
