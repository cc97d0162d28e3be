package app.request

import app.home.fetch.getMoreRewardTaskList
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import kotlin.coroutines.Continuation

/**
 * The more-reward-tasks list query (getMoreRewardTaskList) as a suspend block for the view-model
 * launchers. The last argument is the unused completion of the compiled form.
 */
class MoreRewardTasksCall(
    private val req: PalmZoneTasksReq,
    completion: Continuation<Any?>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getMoreRewardTaskList(req)
}
