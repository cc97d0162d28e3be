package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import kotlin.coroutines.Continuation

// 校验陌生收款人
suspend fun appcheckStrangerReceive(req: VerifyPaymentInfoReq) =
    SendMoneyApis.sendMoneyService.service.strangerCheckV2(req)

/**
 * The appcheckStrangerReceive request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class StrangerCheckQuery(private val req: VerifyPaymentInfoReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appcheckStrangerReceive(req)
}
