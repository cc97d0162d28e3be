package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * 根据订单号触发支付。
 * 参数: req.
 */
suspend fun PayByNewOrderCall(req: PayByOrderReq?): Any? {
    val service = NetworkClients.service as PayApiService
    // A null req is forwarded unchecked to the payment call.
    return service.payByNewOrderNoByVM(req)
}
