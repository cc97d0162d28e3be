/*
 * Collects the activity view model's uiState for as long as the calling coroutine lives. Each
 * state goes to a kind-1 LivenessFlowCollector bound to the progress widgets.
 */
package app.liveness3

import android.widget.TextView
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar

suspend fun ProgressCollector(activity: LivenessActivity, progressText: TextView, progressBar: AlgorithmScheduleProgressBar) {
    activity.viewModel.uiState.collect(
        LivenessFlowCollector(
            activity,
            1,
            progressText,
            progressBar
        )
    )
}
