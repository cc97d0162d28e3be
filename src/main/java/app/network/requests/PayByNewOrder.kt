package app.network.requests

import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder

/**
 * Uses PayApiHolder's payService; a wrong type throws at the cast.
 */
suspend fun payByNewOrder(payByOrderReq: PayByOrderReq): Any? {
    return (PayApiHolder.instance.payService as PayApiService).payByNewOrderNoByVM(payByOrderReq)
}
