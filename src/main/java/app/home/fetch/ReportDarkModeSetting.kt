/*
 * On each call, sends the stored dark mode setting value to the main API service and returns the
 * raw response.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

class ReportDarkModeSetting(
    private val darkModeSetting: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = (MainApiHolder.apiClient.service as IApiMainService)
        .reportDarkModeSetting(
            darkModeSetting,
        )
}
