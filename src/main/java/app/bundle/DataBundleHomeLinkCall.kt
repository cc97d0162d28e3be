/*
 * Fetches the data bundle home link from the teller API service and returns the raw result.
 */
package app.bundle

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

class DataBundleHomeLinkCall {
    suspend fun call(): Any? {
        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        return apiService.getDataBundleHomeLink()
    }
}
