/*
 * Calls the main API service's guardianAuthApplyRecord request without arguments and returns its
 * nullable result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GuardianAuthApplyCall(): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).guardianAuthApplyRecord()
}
