/*
 * Forwards a TransferCreateOrderReq unchanged to createOrderMvvm on the shared SendMoneyApis
 * service, cast to SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq

object CreateOrderRequest {
    suspend fun createOrderMvvm(req: TransferCreateOrderReq) =
        (SendMoneyApis.service as SendMoneyApiService).createOrderMvvm(req)
}
