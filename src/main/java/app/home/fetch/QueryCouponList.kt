package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Fails with NullPointerException until MainApiHolder.apiClient has been assigned.
 */
internal suspend fun queryCouponList(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryCouponList()
}
