/*
 * Forwards a cash-in order request to the recharge service held by RechargeApiHolder and returns
 * its untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun createCashInOrder(orderReq: CreateCashInOutOrderReqV2): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).createCashInOrderV2(orderReq)
}
