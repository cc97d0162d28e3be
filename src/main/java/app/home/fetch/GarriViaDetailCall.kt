/*
 * Fetches a detail for a nullable detail id through the main API's getGarriViaDetail request.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GarriViaDetailCall(detailId: String?): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).getGarriViaDetail(detailId)
}
