package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Same service call as queryPayResultStatus; both return the raw result.
 */
internal suspend fun queryNewPayResult(req: CheckPayReq): Any? {
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .queryNewPayResultMv(req)
}

/**
 * The queryNewPayResult request as a suspend block for the view-model launchers.
 */
class QueryNewPayResult(private val req: CheckPayReq) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryNewPayResult(req)
}
