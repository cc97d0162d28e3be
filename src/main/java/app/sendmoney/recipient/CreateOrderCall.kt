package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import kotlin.coroutines.Continuation

/**
 * Passes the request to createOrderMvvm unchanged; its exceptions reach the caller. The last
 * argument is the unused completion of the compiled form.
 */
internal class CreateOrderCall(private val request: TransferCreateOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.createOrderMvvm(request)
    }
}
