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
    // The payment call takes a non-null request, so a null req throws here.
    return service.payByNewOrderNoByVM(req!!)
}
