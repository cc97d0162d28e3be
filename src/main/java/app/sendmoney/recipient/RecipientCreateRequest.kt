package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.AddRecipientReq

/**
 * 创建收款人
 */
suspend fun appsaveTransferRecipient(
    req: AddRecipientReq,
) =
    SendMoneyApis.sendMoneyService.service.createRecipientMvvm(req)
