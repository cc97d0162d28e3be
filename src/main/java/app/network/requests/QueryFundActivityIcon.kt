package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * The cast throws if the service is null or another type; the result is untyped.
 */
suspend fun queryFundActivityIcon(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryFundActivityIcon()
}
