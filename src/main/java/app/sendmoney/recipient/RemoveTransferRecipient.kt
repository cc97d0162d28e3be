package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.removeTransferRecipient] with the fixed type code 5.
 */
suspend fun removeTransferRecipient(recipientId: String?) =
    SendMoneyApis.sendMoneyService.service.removeTransferRecipient(5, recipientId)

/**
 * The removeTransferRecipient request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RemoveTransferRecipient(private val recipientId: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = removeTransferRecipient(recipientId)
}
