package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.EditRecipientReq
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.editRecipientMvvm].
 */
suspend fun editRecipientSuspend(req: EditRecipientReq) =
    SendMoneyApis.sendMoneyService.service.editRecipientMvvm(req)

/**
 * The editRecipientSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class EditRecipientSuspend(private val req: EditRecipientReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = editRecipientSuspend(req)
}
