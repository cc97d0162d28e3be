package teller.flow

import kotlin.coroutines.Continuation
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq

/**
 * This uses the shared NetworkClients service, not TellerApiHolder like the other teller requests.
 */
suspend fun requestQueryServiceState(request: QueryServiceStateByCategoryIdReq) =
    NetworkClients.ApiServiceHolder.apiClient.service.queryServiceStateByCategoryIdByNew(request)

/**
 * The requestQueryServiceState request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
class QueryServiceStateRequest(private val request: QueryServiceStateByCategoryIdReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requestQueryServiceState(request)
}
