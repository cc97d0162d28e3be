/*
 * Fetches the detail of one agent order by its id through the teller API service.
 */
package teller.flow

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun AgentOrderDetailCall(orderId: String) =
    (TellerApiHolder.apiClient.service as IApiTellerService).queryAgentOrderDetail(orderId)
