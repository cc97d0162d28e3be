package app.palmzone

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import kotlin.coroutines.Continuation

/**
 * Claims the progress-bar reward of taskNum in the given member cycle, as a suspend block for the
 * view-model launchers. completion belongs to the compiled form and is unused.
 */
class ClaimTaskRewardRequest(
    private val taskNum: Int,
    private val cycleId: Long,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (MainApiHolder.service as IApiMainService).claimProgressRewards(taskNum, cycleId)
}
