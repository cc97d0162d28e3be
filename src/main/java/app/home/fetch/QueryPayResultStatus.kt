package app.home.fetch

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.network.PayApiService

/** Queries the pay result for the given check request. */
internal suspend fun queryPayResultStatus(req: CheckPayReq): Any? {
    // Uses the same queryNewPayResultMv call that queryNewPayResult makes.
    return (ApiServiceHolder.ApiClient.payApiService as PayApiService)
        .queryNewPayResultMv(req)
}
