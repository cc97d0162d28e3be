/*
 * Forwards req, which may be null, to PayApiService.createBizOrder and returns whatever reply it
 * gives as Any?.
 */
package app.network.requests

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 创建业务订单。
 * 参数: req.
 */
suspend fun CreateBizOrderCall(req: CreateBizOrderReq?): Any? {
    val service = NetworkClients.service as PayApiService
    return service.createBizOrder(req)
}
