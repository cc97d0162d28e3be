/*
 * Streams every UI state from the activity's view model into a LivenessFlowCollector built from
 * the activity, the status text and the progress bar; collect suspends until the flow completes or
 * the coroutine is cancelled.
 */
package app.liveness.video

import android.widget.TextView

import com.jalrevo.lib.liveness.ui.widget.AlgorithmScheduleProgressBar
import com.jalrevo.lib.liveness.video.VideoActivity

import app.liveness3.LivenessFlowCollector

class ProgressCollector(
    private val activity: VideoActivity,
    private val statusView: TextView,
    private val progressBar: AlgorithmScheduleProgressBar
) {
    suspend fun collectProgress() {
        val sz = VideoActivity.TARGET_RESOLUTION_SIZE
        activity.viewModel.uiState.collect(
            LivenessFlowCollector(activity, 3, statusView, progressBar)
        )
    }
}
