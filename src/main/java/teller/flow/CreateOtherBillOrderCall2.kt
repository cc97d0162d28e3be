/*
 * Sends an optional teller order request to createOtherBillOrder on the shared teller API client's
 * service.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

internal suspend fun CreateOtherBillOrderCall2(request: CreateTellerOrderReq?) =
    (TellerApiHolder.apiClient.service as IApiTellerService).createOtherBillOrder(request)
