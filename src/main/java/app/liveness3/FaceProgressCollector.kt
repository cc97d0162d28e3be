package app.liveness3

import android.widget.TextView
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity
import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar

class FaceProgressCollector(
    private val activity: FaceCaptureActivity,
    private val progressText: TextView,
    private val progressBar: AlgorithmScheduleProgressBar
) {

    suspend fun collect() {
        // A single collector in mode 0 takes every state emission and drives the progress text and
        // bar.
        LivenessFlowCollector(activity, 0, progressText, progressBar)
            .apply {
                activity.viewModel.state.collect(this)
            }
    }
}
