package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.core.base.BaseApplication
import kotlin.coroutines.Continuation

/**
 * The airtime home's initial tips and cashback for the signed-in member's own number. The result
 * is returned untyped, so callers must cast it.
 */
suspend fun topUpInitRequest(): Any? {
    return AirtimeServiceHolder.service.initItemCashbackInfo(
        BaseApplication.getInstance().getUser().phoneNumber
    )
}

/**
 * The topUpInitRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class TopUpInitRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = topUpInitRequest()
}
