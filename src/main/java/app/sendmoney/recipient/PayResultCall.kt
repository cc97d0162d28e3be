package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * Forwards the request unchanged to queryPayResult; callable only from coroutines.
 */
suspend fun payResult(
    request: com.galviza.jalrevo.core.bean.payment.CheckPayReq,
) = SendMoneyApis.service.queryPayResult(request)
