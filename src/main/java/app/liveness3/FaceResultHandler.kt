/*
 * Returns a LiveIDResult to the caller of the face capture activity. The result is put in a Bundle
 * under FACE_RESULT_BUNDLE_KEY and posted to AppState, then set with RESULT_OK before the activity
 * finishes.
 */
package app.liveness3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import api.AppState
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.FaceCaptureActivity

class FaceResultHandler(
    private val activity: FaceCaptureActivity,
    private val mode: Int
) : Function1<LiveIDResult<*>, Unit> {

    override fun invoke(result: LiveIDResult<*>) {
        // Both branches do the same thing, so mode has no effect on the outcome.
        when (mode) {
            0 -> {
                val returnIntent = Intent().apply {
                    putExtras(Bundle().apply {
                        putParcelable(FACE_RESULT_BUNDLE_KEY, result)
                        // AppState.postResult runs while the Bundle is being built, so it happens
                        // before setResult and finish.
                        AppState.postResult(result)
                    })
                }
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }

            else -> {
                val returnIntent = Intent().apply {
                    putExtras(Bundle().apply {
                        putParcelable(FACE_RESULT_BUNDLE_KEY, result)
                        AppState.postResult(result)
                    })
                }
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        }
    }
}
