package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * orderNo is forwarded as-is; a null apiClient throws NullPointerException.
 */
internal suspend fun getOrderDetailByPayCode(orderNo: String?): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService)
        .getOrderDetailByPayCode(orderNo)
}

/**
 * The getOrderDetailByPayCode request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class GetOrderDetailByPayCode(private val orderNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getOrderDetailByPayCode(orderNo)
}
