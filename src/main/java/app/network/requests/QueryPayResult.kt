package app.network.requests

import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder

/**
 * Uses payService from PayApiHolder rather than the recharge service.
 */
suspend fun queryPayResult(checkPayReq: CheckPayReq): Any? {
    return (PayApiHolder.instance.payService as PayApiService).queryPayResultVM(checkPayReq)
}

/**
 * The queryPayResult request as a suspend block for the view-model launchers.
 */
class QueryPayResult(private val checkPayReq: CheckPayReq) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryPayResult(checkPayReq)
}
