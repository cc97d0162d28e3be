package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * orderNo is forwarded as-is; a null apiClient throws NullPointerException.
 */
internal suspend fun getOrderDetailByPayCode(orderNo: String): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService)
        .getOrderDetailByPayCode(orderNo)
}
