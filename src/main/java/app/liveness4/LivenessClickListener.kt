/*
 * Handles clicks on the liveness screen by type code. 1 restarts the task sequence, 2 finishes the
 * activity and 0 asks whether to quit. Any other value resumes through a posted countdown.
 */
package app.liveness4

import android.view.View
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import kotlinx.coroutines.flow.update

class LivenessClickListener(
    private val activity: LivenessActivityV2,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            1 -> {
                val viewModel = activity.livenessViewModel
                // The score goes back to -1, and the task manager gets lastIndex 0 and
                // currentTaskIndex -1, the same start values LivenessRunnable sets.
                viewModel.lastScore = -1f
                viewModel.stateFlow.update { it.copy(null, 0f, false, null, null) }
                val livenessTaskManager = viewModel.livenessTaskManager
                livenessTaskManager.isProcessing = false
                livenessTaskManager.lastIndex = 0
                livenessTaskManager.currentTaskIndex = -1
            }
            2 -> {
                activity.finish()
            }
            0 -> {
                activity.showQuitDialog()
            }
            else -> {
                activity.livenessViewModel.livenessTaskManager.isProcessing = false
                // Posting to the view defers startCountdown to the main thread's queue, after this
                // click has been handled.
                activity.countdownProgressView.post(LivenessRunnable(activity, 0))
                activity.bizType?.let { activity.livenessDetector?.play(it) }
                activity.cameraStarted = false
            }
        }
    }
}
