/*
 * Sends the coupon query req through NetworkClients.service cast to PayApiService and returns the
 * reply unchanged as Any?.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.cashier.CashierQueryCouponReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询优惠券列表。
 * 参数: req.
 */
suspend fun CouponQuery(req: CashierQueryCouponReq): Any? {
    val service = NetworkClients.service as PayApiService
    return service.queryUserCouponListByConditionByVM(req)
}
