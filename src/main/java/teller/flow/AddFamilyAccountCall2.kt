/*
 * Forwards an optional family account request to addFamilyAccountByHome on the shared teller API
 * client's service.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun AddFamilyAccountCall2(request: AddFamilyAccontReq?) =
    (TellerApiHolder.apiClient.service as IApiTellerService).addFamilyAccountByHome(request)
