/*
 * Calls the main API service's getUserAssetsAmountV2 request and returns its non-null,
 * star-projected bean result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun UserAssetsAmountCall(): CommonBeanResult<*> {
    return (MainApiHolder.instance.apiService as IApiMainService).getUserAssetsAmountV2()
}
