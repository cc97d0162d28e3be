package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * A wrong service type fails here at the cast, not later when the result is used.
 */
suspend fun queryMeTabTotalAssetInfo(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryMeTabTotalAssetInfo()
}
