package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * Must be called from a coroutine; the caller casts the untyped result itself.
 */
suspend fun queryFundMethodList(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryFundMethodList()
}

/**
 * The queryFundMethodList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryFundMethodList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryFundMethodList()
}
