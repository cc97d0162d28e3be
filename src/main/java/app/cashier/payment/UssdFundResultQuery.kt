/*
 * Forwards a possibly null USSD result request to PayApiService and returns the reply as Any?
 * without inspecting it.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询USSD转账结果。
 * 参数: req.
 */
suspend fun UssdFundResultQuery(req: USSDFundResultReq?): Any? {
    val service = NetworkClients.service as PayApiService
    return service.getUSSDResultNew(req)
}
