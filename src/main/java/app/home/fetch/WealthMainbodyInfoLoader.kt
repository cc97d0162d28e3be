/*
 * Calls getWealthMainbodyInfo with the fixed argument "wealth_tab" on the shared main API service
 * and returns its result unchanged.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

class WealthMainbodyInfoLoader : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val apiClient = MainApiHolder.apiClient
        val mainService = apiClient.service as IApiMainService
        val wealthMainbodyInfo = mainService.getWealthMainbodyInfo(
            "wealth_tab"
        )
        return wealthMainbodyInfo
    }
}
