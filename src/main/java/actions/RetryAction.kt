package actions

import android.app.Activity
import com.jalrevo.lib.liveness.video.VideoViewModel

/**
 * A new attempt of the video check: the view model drops what the last attempt collected and the
 * screen is recreated, so the camera, its recording and the state collection start afresh.
 */
class RetryAction(private val activity: Activity) : (VideoViewModel) -> Unit {
    override fun invoke(viewModel: VideoViewModel) {
        viewModel.restartVerify()
        activity.recreate()
    }
}
