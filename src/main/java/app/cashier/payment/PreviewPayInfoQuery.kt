/*
 * Passes req, possibly null, straight to the PayApiService preview call and returns its reply
 * untyped as Any?.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.PreviewCalcPayInfoReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询试算支付信息。
 * 参数: req.
 */
suspend fun PreviewPayInfoQuery(req: PreviewCalcPayInfoReq?): Any? {
    val service = NetworkClients.service as PayApiService
    return service.queryPreviewPayInfoByVM(req)
}
