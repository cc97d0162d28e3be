package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq

/**
 * Passes the request to createOrderMvvm unchanged; its exceptions reach the caller.
 */
internal class CreateOrderCall(private val request: TransferCreateOrderReq) {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.createOrderMvvm(request)
    }
}
