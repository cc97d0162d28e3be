/*
 * Wraps orderNo and transType, either of which may be null, into a QueryPaymentRetryMethodsReq and
 * returns the PayApiService reply for it as Any?.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.payment.QueryPaymentRetryMethodsReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 查询可重试支付方式。
 * 参数: orderNo, transType.
 */
suspend fun PaymentRetryMethodsQuery(
    orderNo: String?,
    transType: String?,
): Any? {
    val service = NetworkClients.service as PayApiService
    val param = QueryPaymentRetryMethodsReq(orderNo, transType)
    return service.queryPaymentRetryMethods(param)
}
