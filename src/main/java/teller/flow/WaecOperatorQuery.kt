/*
 * Fetches WAEC operator data from the teller API service, with no arguments.
 */
package teller.flow

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun WaecOperatorQuery() =
    (TellerApiHolder.apiClient.service as IApiTellerService).queryWAECOperator()
