/*
 * Sends a payment-info verification request to the service's strangerCheckV2 call.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun strangerCheck(
    request: com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq,
) = SendMoneyApis.service.strangerCheckV2(request)
