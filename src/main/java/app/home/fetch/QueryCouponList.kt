package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Fails with NullPointerException until MainApiHolder.apiClient has been assigned.
 */
internal suspend fun queryCouponList(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryCouponList()
}

/**
 * The queryCouponList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryCouponList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryCouponList()
}
