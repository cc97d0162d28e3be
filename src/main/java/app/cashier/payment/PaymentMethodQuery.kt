/*
 * Queries payment methods through NetworkClients.accountService cast to AccountApiService, unlike
 * the PayApiService calls nearby, and returns the reply as Any?.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfPaymentMethodReq
import com.galviza.jalrevo.core.network.api.AccountApiService

/**
 * 查询可用支付方式。
 * 参数: req.
 */
suspend fun PaymentMethodQuery(req: DefaultCalcOfPaymentMethodReq): Any? {
    val service =
        NetworkClients.accountService as AccountApiService
    return service.queryPaymentMethodByVM(req)
}
