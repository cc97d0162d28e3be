/*
 * Runs LivenessActivity work when posted to a view's queue, with type choosing the work. 0 starts
 * the timer and 1 paints the window background white. Any other value copies the camera preview's
 * width into attemptIndex and its height into retryCount.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.LivenessActivity

class LivenessRunnable(
    private val activity: LivenessActivity,
    private val type: Int
) : java.lang.Runnable {

    override fun run() {

        when (type) {

            0 -> activity.startTimer()


            1 -> activity.window.decorView
                .setBackgroundColor(
                    android.graphics.Color.WHITE
                )


            else -> {

                val frameSize = activity.cameraPreview

                activity
                    .viewModel
                    .run {

                        attemptIndex = frameSize.width

                        retryCount = frameSize.height
                    }
            }
        }
    }
}
