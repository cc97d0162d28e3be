package teller.flow

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq
import com.galviza.jalrevo.core.network.PayApiService

/**
 * Suspends until the call returns; the cast throws if the service is not a PayApiService.
 */
internal suspend fun queryFamilyAccountSuspend(req: QueryFamilyAccountReq) =
    (ApiServiceHolder.apiClient.service as PayApiService).queryFamilyAccountList(req)
