package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import kotlin.coroutines.Continuation

/**
 * 创建收款人
 */
suspend fun appsaveTransferRecipient(
    req: AddRecipientReq,
) =
    SendMoneyApis.sendMoneyService.service.createRecipientMvvm(req)

/**
 * The appsaveTransferRecipient request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecipientCreateRequest(private val req: AddRecipientReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appsaveTransferRecipient(req)
}
