/*
 * Sends the request to the teller service's deleteFamilyAccount and returns its result directly,
 * with no flow, loading state or error handling.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.req.DeleteFamilyAccontReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun deleteFamilyAccountSuspend(req: DeleteFamilyAccontReq) =
    (TellerApiHolder.apiClient.service as IApiTellerService).deleteFamilyAccount(req)
