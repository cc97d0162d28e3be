/*
 * Collects the task manager's state, passing each command to a PreferenceFlowCollector, and
 * suspends until cancelled because a StateFlow never completes.
 */
package app.liveness4

import app.dispatch2.PreferenceFlowCollector
import com.jalrevo.lib.liveness.v2.LivenessViewModel

class CollectStateFlow(private val viewModel: LivenessViewModel) {
    suspend fun run() {
        val flow = viewModel.livenessTaskManager.state
        flow.collect(PreferenceFlowCollector(viewModel, 2))
    }
}
