package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferJalreVoEntranceReq

/**
 * Calls [SendMoneyApiService.showTransferEntrance].
 */
suspend fun showTransferEntrance(req: TransferJalreVoEntranceReq) =
    SendMoneyApis.sendMoneyService.service.showTransferEntrance(req)
