/*
 * Sends the auth-delay pre-request for one member id and returns the main API's nullable result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun AuthDelayPreCall(memberId: String): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).authDelayPre(memberId)
}
