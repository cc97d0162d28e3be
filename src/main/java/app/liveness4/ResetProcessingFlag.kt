/*
 * Waits 300 ms and clears the manager's processing flag without publishing any state.
 */
package app.liveness4

import kotlinx.coroutines.delay

class ResetProcessingFlag(private val owner: LivenessTaskManager) {
    suspend fun run() {
        delay(300)
        owner.isProcessing = false
    }
}
