package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.createOrderMvvm].
 */
suspend fun createTransferOrder(req: TransferCreateOrderReq) =
    SendMoneyApis.sendMoneyService.service.createOrderMvvm(req)

/**
 * The createTransferOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateTransferOrder(private val req: TransferCreateOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createTransferOrder(req)
}
