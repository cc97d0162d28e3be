package app.home.fetch

import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder

/**
 * The request object is passed through as is; building it is the caller's job.
 */
suspend fun serviceStateByCategoryRequest(queryServiceStateByCategoryIdReq : QueryServiceStateByCategoryIdReq) = (ApiServiceHolder.instance.payApiService as PayApiService).queryServiceStateByCategoryIdByNew(queryServiceStateByCategoryIdReq)
