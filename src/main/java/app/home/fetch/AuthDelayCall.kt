/*
 * Forwards a member id, optional auth code and token to the main API service's auth-delay request.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun AuthDelayCall(
    memberId: String,
    authCode: String?,
    authToken: String
): CommonResult? {
    // A fixed value 2 always follows the caller's three arguments.
    return (MainApiHolder.instance.apiService as IApiMainService).authDelay(
        memberId,
        authCode,
        authToken,
        2
    )
}
