package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.createOrderMvvm].
 */
suspend fun createTransferOrderV2(req: TransferCreateOrderReq) =
    SendMoneyApis.sendMoneyService.service.createOrderMvvm(req)

/**
 * The createTransferOrderV2 request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateTransferOrderV2(private val req: TransferCreateOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createTransferOrderV2(req)
}
