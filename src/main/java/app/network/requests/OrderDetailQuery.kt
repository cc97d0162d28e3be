/*
 * Passes orderNo, possibly null, directly to PayApiService.queryOrderDetail and returns its reply
 * as Any?.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询订单详情。
 * 参数: orderNo.
 */
suspend fun OrderDetailQuery(orderNo: String?): Any? {
    val service = NetworkClients.service as PayApiService
    return service.queryOrderDetail(orderNo)
}
