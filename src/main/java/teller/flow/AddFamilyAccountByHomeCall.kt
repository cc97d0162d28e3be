/*
 * Forwards a family-account request to the teller service's addFamilyAccountByHome endpoint and
 * returns its result unchanged.
 */
package teller.flow

import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun AddFamilyAccountByHomeCall(req: AddFamilyAccontReq) = (TellerApiHolder.apiClient.service as IApiTellerService).addFamilyAccountByHome(req)
