package app.home2

import app.api.MainApiHolder

/**
 * Suspend wrapper; taskId may be null and is passed through unchecked.
 */
class ClaimTaskRewardCall(taskId: String?) : suspend () -> Any? {
    private val taskId: String? = taskId
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.claimTaskCenterReward(taskId)
    }
}
