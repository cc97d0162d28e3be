package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * The cast throws if the service is null or another type; the result is untyped.
 */
suspend fun queryFundActivityIcon(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryFundActivityIcon()
}

/**
 * The queryFundActivityIcon request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryFundActivityIcon(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryFundActivityIcon()
}
