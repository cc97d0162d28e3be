package airtime.topup.api

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/**
 * This uses the signed-in user's member id. The result is returned untyped, so callers must cast
 * it.
 */
suspend fun renewalItemRequest(): Any {
    return (NetworkClients.apiClient.service as PayApiService).renewalItemByTransType(
        BaseApplication.getInstance().getUser().memberId, "04"
    )
}
