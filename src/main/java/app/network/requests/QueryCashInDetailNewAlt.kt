/*
 * Fetches cash-in detail for an order number from the recharge service, with an untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun queryCashInDetailNewAlt(orderNo: String): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryCashInDetailNew(orderNo)
}
