package app.network.requests

import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder
import kotlin.coroutines.Continuation

/**
 * Uses PayApiHolder's payService; a wrong type throws at the cast.
 */
suspend fun payByNewOrder(payByOrderReq: PayByOrderReq): Any? {
    return (PayApiHolder.instance.payService as PayApiService).payByNewOrderNoByVM(payByOrderReq)
}

/**
 * The payByNewOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class PayByNewOrder(private val payByOrderReq: PayByOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = payByNewOrder(payByOrderReq)
}
