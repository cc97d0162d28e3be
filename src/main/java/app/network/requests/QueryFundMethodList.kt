package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

/**
 * Must be called from a coroutine; the caller casts the untyped result itself.
 */
suspend fun queryFundMethodList(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryFundMethodList()
}
