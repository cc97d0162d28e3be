/*
 * Forwards member id, optional auth code and token to the main API's guardianCancelAuth request.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GuardianCancelAuthCall(
    memberId: String,
    authCode: String?,
    authToken: String
): CommonResult? {
    // A fixed 2 follows the three caller values.
    return (MainApiHolder.instance.apiService as IApiMainService).guardianCancelAuth(
        memberId,
        authCode,
        authToken,
        2
    )
}
