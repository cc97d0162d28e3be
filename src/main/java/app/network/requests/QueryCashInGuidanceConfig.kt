package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder
import kotlin.coroutines.Continuation

/**
 * Throws a ClassCastException if the holder's service is not an IRechargeService; the caller must
 * cast the result.
 */
suspend fun queryCashInGuidanceConfig(sceneCode: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).cashInGuidanceConfig(sceneCode)
}

/**
 * The queryCashInGuidanceConfig request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryCashInGuidanceConfig(private val sceneCode: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCashInGuidanceConfig(sceneCode)
}
