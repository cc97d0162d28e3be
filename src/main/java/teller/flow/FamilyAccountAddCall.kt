/*
 * Sends the given add-family-account request to the teller API service and returns its result.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun FamilyAccountAddCall(req: AddFamilyAccontReq) =
    (TellerApiHolder.apiClient.service as IApiTellerService).addFamilyAccountByHome(req)
