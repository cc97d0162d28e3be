/*
 * Queries the teller service for biller history with the stored request and returns the raw
 * response, typed only as Any?.
 */
package teller.flow

import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

class BillerHistoryFetcher(private val historyRequest: HistoryOrderReq) {
    suspend operator fun invoke(): Any? {
        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        return apiService.queryBillerHistory(historyRequest)
    }
}
