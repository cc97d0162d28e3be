package teller.flow

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq

/**
 * This uses the shared NetworkClients service, not TellerApiHolder like the other teller requests.
 */
suspend fun requestQueryServiceState(request: QueryServiceStateByCategoryIdReq) =
    NetworkClients.ApiServiceHolder.apiClient.service.queryServiceStateByCategoryIdByNew(request)
