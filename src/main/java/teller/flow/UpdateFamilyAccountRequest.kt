package teller.flow

import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import teller.api.TellerApiHolder

/**
 * Thin wrapper; the service result, success or failure, goes straight to the caller.
 */
suspend fun requestUpdateFamilyAccount(request: AddFamilyAccontReq) =
    TellerApiHolder.apiClient.service.updateFamilyAccount(request)
