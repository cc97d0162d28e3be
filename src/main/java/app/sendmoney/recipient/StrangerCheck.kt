package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import kotlin.coroutines.Continuation

object StrangerCheckRequest {
    /**
     * The VerifyPaymentInfoReq is forwarded as is to the strangerCheckV2 call.
     */
    suspend fun strangerCheckV2(req: VerifyPaymentInfoReq) =
        (SendMoneyApis.service as SendMoneyApiService).strangerCheckV2(req)
}

/**
 * The stranger check as a suspend block; the last argument is the unused completion of the
 * compiled form.
 */
class StrangerCheck(private val req: VerifyPaymentInfoReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StrangerCheckRequest.strangerCheckV2(req)
}
