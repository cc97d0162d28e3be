/*
 * One click listener class serves several LivenessActivity buttons, with type choosing the action:
 * reset, start detection, finish, show the quit dialog, or the fallback reset.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.LivenessActivity

class LivenessClickHandler(
    private val activity: LivenessActivity,
    private val type: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {

        when (type) {

            0 -> {

                // The timer starts only when originalBrightnessOverride is exactly 0.0f. The value
                // is then set to -1.0f, so it no longer matches on a repeat click.
                if (0.0f == activity.originalBrightnessOverride) {

                    activity.startTimer()
                }

                activity.originalBrightnessOverride = -1.0f

                activity
                    .viewModel
                    .reset()
            }


            1 -> {

                activity
                    .viewModel
                    .detecting = true

                // startTimer is posted to the countdown view's queue rather than called directly,
                // so it runs after this click handler returns.
                activity.countdownProgressView.post(

                    LivenessRunnable(activity, 0)
                )

                val transaction = activity.transactionId

                val controller = activity.countdownTimerController

                // The countdown controller plays only when both the transaction id and the
                // controller are present; otherwise the step is skipped silently.
                if (null != transaction && null != controller) {

                    controller.play(transaction)
                }

                activity.cameraStarted = false
            }


            2 -> activity.finish()


            3 -> activity.showQuitDialog()


            else -> {

                // Any other type does the reset of case 0 without the timer check and also clears
                // cameraStarted.
                activity.originalBrightnessOverride = -1.0f

                activity
                    .viewModel
                    .reset()

                activity.cameraStarted = false
            }
        }
    }
}
