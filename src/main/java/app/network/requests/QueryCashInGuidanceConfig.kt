package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * Throws a ClassCastException if the holder's service is not an IRechargeService; the caller must
 * cast the result.
 */
suspend fun queryCashInGuidanceConfig(sceneCode: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).cashInGuidanceConfig(sceneCode)
}
