package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.req.CancelVoucherReq
import kotlin.coroutines.Continuation

/**
 * Passes the request to cancelVoucherMvvm unchanged; its exceptions reach the caller. The last argument is the unused
 * completion of the compiled form.
 */
internal class CancelVoucherCall(private val request: CancelVoucherReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.cancelVoucherMvvm(request)
    }
}
