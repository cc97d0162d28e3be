/*
 * Sends the guardian cancel-auth pre-request for one member id and returns the nullable result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GuardianCancelAuthPreCall(memberId: String): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).guardianCancelAuthPre(memberId)
}
