package teller.flow

import kotlin.coroutines.Continuation
import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Suspends until the call returns; the cast throws if the service is not a PayApiService.
 */
internal suspend fun queryFamilyAccountSuspend(req: QueryFamilyAccountReq) =
    (ApiServiceHolder.apiClient.service as PayApiService).queryFamilyAccountList(req)

/**
 * The queryFamilyAccountSuspend request as a suspend block for the view-model launchers. The last
 * argument is the unused completion of the compiled form.
 */
internal class QueryFamilyAccountSuspend(private val req: QueryFamilyAccountReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryFamilyAccountSuspend(req)
}
