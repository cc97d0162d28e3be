package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq

/**
 * 校验陌生收款人
 */
suspend fun appsaveRecipientStrangerCheckV2(req: VerifyPaymentInfoReq) =
    SendMoneyApis.sendMoneyService.service.strangerCheckV2(req)
