package actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalrevo.lib.liveness.video.VideoViewModel

/**
 * Leaves the video check. A result the check produced goes back to the caller under
 * "key_bundle_live_id_result" with RESULT_OK; without one (the user quit) the screen just closes,
 * as the other video screen's quit button does.
 */
class QuitAction(private val activity: Activity) : (VideoViewModel) -> Unit {
    override fun invoke(viewModel: VideoViewModel) {
        viewModel.result?.let { result ->
            activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtras(Bundle().apply { putParcelable("key_bundle_live_id_result", result) })
            )
        }
        activity.finish()
    }
}
