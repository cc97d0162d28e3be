package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * Uses ApiServiceHolder's pay service, not MainApiHolder like neighbouring requests.
 */
suspend fun memberAddressRequest() = (ApiServiceHolder.instance.payApiService as PayApiService).queryMemberAddress()

/**
 * The memberAddressRequest request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class MemberAddressRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = memberAddressRequest()
}
