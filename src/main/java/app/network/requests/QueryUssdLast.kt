/*
 * Calls queryUSSDLast on the recharge service with a CheckCashInAmountReq built without arguments,
 * returning the untyped result.
 */
package app.network.requests

import com.galviza.jalrevo.cash_in.bean.request.CheckCashInAmountReq
import com.galviza.jalrevo.cash_in.network.IRechargeService
import rechargeapi.RechargeApiHolder

suspend fun queryUssdLast(): Any? {
    return (RechargeApiHolder.instance.service as IRechargeService).queryUSSDLast(CheckCashInAmountReq())
}
