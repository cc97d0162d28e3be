/*
 * Wraps a fund type in a GetFundConfigReq for the recharge service and returns the service's
 * untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.bean.request.GetFundConfigReq
import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun getFundConfig(fundType: Int): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).getFundConfig(GetFundConfigReq(fundType))
}
