package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * A wrong service type fails here at the cast, not later when the result is used.
 */
suspend fun queryMeTabTotalAssetInfo(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryMeTabTotalAssetInfo()
}

/**
 * The queryMeTabTotalAssetInfo request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryMeTabTotalAssetInfo(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryMeTabTotalAssetInfo()
}
