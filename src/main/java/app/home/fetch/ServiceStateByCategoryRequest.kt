package app.home.fetch

import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder
import kotlin.coroutines.Continuation

/**
 * The request object is passed through as is; building it is the caller's job.
 */
suspend fun serviceStateByCategoryRequest(queryServiceStateByCategoryIdReq : QueryServiceStateByCategoryIdReq) = (ApiServiceHolder.instance.payApiService as PayApiService).queryServiceStateByCategoryIdByNew(queryServiceStateByCategoryIdReq)

/**
 * The serviceStateByCategoryRequest request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ServiceStateByCategoryRequest(private val queryServiceStateByCategoryIdReq: QueryServiceStateByCategoryIdReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = serviceStateByCategoryRequest(queryServiceStateByCategoryIdReq)
}
