/*
 * Suspends while collecting the view model's shared state flow into a LivenessFlowCollector built
 * from this activity, mode 2, the title and the progress bar.
 */
package app.liveness4

import android.widget.TextView
import app.liveness3.LivenessFlowCollector
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.v2.LivenessActivityV2

internal suspend fun LivenessActivityV2.progressCollector(
    title: TextView,
    progressBar: AlgorithmScheduleProgressBar,
): Unit {
    livenessViewModel.sharedStateFlow
        .collect(
            LivenessFlowCollector(this@progressCollector, 2, title, progressBar)
        )
}
