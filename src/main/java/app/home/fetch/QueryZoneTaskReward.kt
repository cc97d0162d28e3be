package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Throws NullPointerException when MainApiHolder.apiClient is null; nothing here catches it.
 */
internal suspend fun queryZoneTaskReward(req: CommonListReq): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryZoneTaskReward(req)
}

/**
 * The queryZoneTaskReward request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryZoneTaskReward(private val req: CommonListReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryZoneTaskReward(req)
}
