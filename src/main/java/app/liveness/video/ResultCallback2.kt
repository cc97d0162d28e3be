/*
 * Delivers a liveness result back to the caller: the result is put in a bundle under a single key,
 * returned with RESULT_OK, and the activity is finished. Both mode branches do exactly the same,
 * so every mode gives the same outcome.
 */
package app.liveness.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.video.VideoActivity

class ResultCallback2(
    private val activity: VideoActivity,
    private val mode: Int
) : (LiveIDResult<*>) -> Unit {

    override fun invoke(result: LiveIDResult<*>) {
        when (mode) {
            0 -> {
                val size = VideoActivity.TARGET_RESOLUTION_SIZE
                // The caller reads the result under "key_bundle_live_id_result".
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(Bundle().apply {
                        putParcelable("key_bundle_live_id_result", result)
                    })
                )
                // Finishing right after setResult hands the intent back to the caller, so every
                // result, error results included, arrives as RESULT_OK.
                activity.finish()
            }
            else -> {
                val size = VideoActivity.TARGET_RESOLUTION_SIZE
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(Bundle().apply {
                        putParcelable("key_bundle_live_id_result", result)
                    })
                )
                activity.finish()
            }
        }
    }
}
