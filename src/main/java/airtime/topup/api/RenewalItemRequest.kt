package airtime.topup.api

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients

/**
 * This uses the signed-in user's member id. The result is returned untyped, so callers must cast
 * it.
 */
suspend fun renewalItemRequest(): Any? {
    return (NetworkClients.apiClient.service as PayApiService).renewalItemByTransType(
        BaseApplication.getInstance().getUser().memberId, "04"
    )
}

/**
 * The renewalItemRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class RenewalItemRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = renewalItemRequest()
}
