package app.home2

import app.api.MainApiHolder

/**
 * Suspend wrapper; taskId is passed through as the task scene type.
 */
class ClaimTaskRewardCall(taskId: String) : suspend () -> Any? {
    private val taskId: String = taskId
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.claimTaskCenterReward(taskId)
    }
}
