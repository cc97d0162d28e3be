/*
 * Calls the main API service's guaranteeDetail request and returns its non-null, star-projected
 * bean result.
 */
package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.business.IApiMainService

internal suspend fun GuaranteeDetailCall(): CommonBeanResult<*> {
    return (MainApiHolder.instance.apiService as IApiMainService).guaranteeDetail()
}
