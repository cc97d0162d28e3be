package teller.flow

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Uses the pay API client rather than the teller client.
 */
internal suspend fun QueryServiceStateCall(request: QueryServiceStateByCategoryIdReq) =
    (NetworkClients.payApiClient.service as PayApiService).queryServiceStateByCategoryIdByNew(request)
