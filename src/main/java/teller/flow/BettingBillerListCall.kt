/*
 * Fetches the betting biller list from the teller service without any arguments.
 */
package teller.flow

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

suspend fun BettingBillerListCall() = (TellerApiHolder.apiClient.service as IApiTellerService).getBettingBillerList()
