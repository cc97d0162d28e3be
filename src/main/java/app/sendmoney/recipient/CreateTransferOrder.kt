package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq

/**
 * Calls [SendMoneyApiService.createOrderMvvm].
 */
suspend fun createTransferOrder(req: TransferCreateOrderReq) =
    SendMoneyApis.sendMoneyService.service.createOrderMvvm(req)
