package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq

/**
 * Passes the request to cancelRequestMoneyMvvm unchanged; its exceptions reach the caller.
 */
internal class CancelRequestMoneyCall(private val request: CancelVoucherReq) {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.cancelRequestMoneyMvvm(request)
    }
}
