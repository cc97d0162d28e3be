/*
 * Sends a banner report for the given banner code through the main API service, logging and
 * swallowing any Exception the call throws.
 */
package app.home3

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import logging.Logger2

class BannerUploadTask(private val bannerCode: String) {
    suspend fun uploadData() {
        try {
            (MainApiHolder.apiClient.service as IApiMainService).handleAsserBannerReport(bannerCode)
        } catch (e: Exception) {
            Logger2.e("HomeAccountBarHandler", "uploadData: ", e)
        }
    }
}
