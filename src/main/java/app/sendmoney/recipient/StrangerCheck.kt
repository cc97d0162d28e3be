package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq

object StrangerCheckRequest {
    /**
     * The VerifyPaymentInfoReq is forwarded as is to the strangerCheckV2 call.
     */
    suspend fun strangerCheckV2(req: VerifyPaymentInfoReq) =
        (SendMoneyApis.service as SendMoneyApiService).strangerCheckV2(req)
}
