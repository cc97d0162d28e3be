/*
 * Calls the main API service's allTeenByGuardian request without arguments and returns its
 * nullable result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GuardianTeenListCall(): CommonResult? {
    return (MainApiHolder.instance.apiService as IApiMainService).allTeenByGuardian()
}
