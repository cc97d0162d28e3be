package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * Forwards the request unchanged to queryPayResult; callable only from coroutines.
 */
suspend fun payResult(
    request: com.galviza.jalrevo.core.bean.payment.CheckPayReq,
) = SendMoneyApis.service.queryPayResult(request)

/**
 * The payResult request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class PayResultCall(private val request: com.galviza.jalrevo.core.bean.payment.CheckPayReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = payResult(request)
}
