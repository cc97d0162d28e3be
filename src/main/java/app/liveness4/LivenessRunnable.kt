/*
 * Runs a deferred step on the liveness activity, chosen by type. 1 paints the window white and 0
 * starts the countdown. Any other value stores the preview size in the task manager and clears
 * leftover task state.
 */
package app.liveness4

import android.graphics.Color
import com.jalrevo.lib.liveness.v2.LivenessActivityV2

class LivenessRunnable(
    private val activity: LivenessActivityV2,
    private val type: Int
) : Runnable {

    override fun run() {
        when(type) {
            1 -> {
                activity.window.decorView.setBackgroundColor(Color.WHITE)
            }
            0 -> {
                activity.startCountdown()
            }
            else -> {
                val liveness = activity.livenessViewModel
                val width = activity.cameraPreview.width
                val height = activity.cameraPreview.height
                val livenessTaskManager = liveness.livenessTaskManager
                livenessTaskManager.stableCount = width
                livenessTaskManager.failCount = height
                // Example: lastIndex 3 with isProcessing true only clears the flag. lastIndex -1
                // also resets lastIndex to 0 and currentTaskIndex to -1.
                if (livenessTaskManager.lastIndex == -1 || livenessTaskManager.isProcessing) {
                    livenessTaskManager.isProcessing = false
                    if (livenessTaskManager.lastIndex == -1) {
                        livenessTaskManager.lastIndex = 0
                        livenessTaskManager.currentTaskIndex = -1
                    }
                }
            }
        }
    }
}
