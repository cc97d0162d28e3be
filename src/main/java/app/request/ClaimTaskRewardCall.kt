package app.request

import app.home.fetch.claimTaskRewards
import kotlin.coroutines.Continuation

/**
 * The palm zone task-reward claim (claimTaskRewards: member task number and reward cycle id) as a
 * suspend block for the view-model launchers. The last argument is the unused completion of the
 * compiled form.
 */
class ClaimTaskRewardCall(
    private val memberTaskNo: String?,
    private val cycleId: Long?,
    completion: Continuation<Any?>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = claimTaskRewards(memberTaskNo, cycleId)
}
