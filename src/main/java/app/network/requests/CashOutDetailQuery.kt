/*
 * Uses the RechargeApiHolder service, not NetworkClients, and passes orderNo through even when
 * null.
 */
package app.network.requests

import rechargeapi.RechargeApiHolder

/**
 * 查询取现订单详情。
 * 参数: orderNo.
 */
suspend fun CashOutDetailQuery(orderNo: String?): Any? {
    val service = RechargeApiHolder.instance.service
    return service.queryCashOutDetailMvvm(orderNo)
}
