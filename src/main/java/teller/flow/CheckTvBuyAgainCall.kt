/*
 * Sends the customer-id check request to the teller service's checkTvBuyAgain endpoint and returns
 * its response.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun CheckTvBuyAgainCall(req: CheckCustomerIdReq) = (TellerApiHolder.apiClient.service as IApiTellerService).checkTvBuyAgain(req)
