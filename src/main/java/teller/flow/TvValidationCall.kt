/*
 * Sends a customer-id check request to the teller API's TV validation call and returns its result.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun TvValidationCall(req: CheckCustomerIdReq) =
    (TellerApiHolder.apiClient.service as IApiTellerService).checkTvValidation(req)
