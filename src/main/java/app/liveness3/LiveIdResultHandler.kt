/*
 * Callback that takes a liveness result, returns it to the activity's caller as an OK result under
 * key_bundle_live_id_result, posts it to AppState, and then closes the activity.
 */
package app.liveness3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import api.AppState
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.ui.LivenessActivity

class LiveIdResultHandler(
    val activity: LivenessActivity,
    val kind: Int
) : Function1<LiveIDResult<*>, Any?> {
    override fun invoke(it: LiveIDResult<*>): Any {
        // Kind 0 and every other value take the same steps. AppState receives the result while the
        // Bundle is being filled, which is before setResult and finish run. The return value is
        // the Unit from finish.
        return when (kind) {
            0 -> activity.run {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(
                        Bundle().also { bundle ->
                            bundle.putParcelable("key_bundle_live_id_result", it)
                            AppState.postResult(it)
                        }
                    )
                )
                finish()
            }

            else -> activity.run {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtras(
                        Bundle().also { bundle ->
                            bundle.putParcelable("key_bundle_live_id_result", it)
                            AppState.postResult(it)
                        }
                    )
                )
                finish()
            }
        }
    }
}
