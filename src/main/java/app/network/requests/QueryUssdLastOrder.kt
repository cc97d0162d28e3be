/*
 * Calls queryUssdLastOrder on the recharge service without arguments and returns its untyped
 * result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun queryUssdLastOrder(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryUssdLastOrder()
}
