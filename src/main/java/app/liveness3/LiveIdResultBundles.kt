/*
 * Reads a LiveIDResult back out of a result Bundle written under FACE_RESULT_BUNDLE_KEY.
 */
package app.liveness3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.result.LiveSelfieResult

const val FACE_RESULT_BUNDLE_KEY: String = "key_bundle_live_id_result"

object LiveIdResultBundles {
    @JvmStatic
    fun resultFromBundle(bundle: Bundle?): LiveIDResult<LiveSelfieResult>? {
        // A null bundle gives null. On API 34 and above the read goes through CompatUtils. Below
        // that it uses the untyped getParcelable with a safe cast, which yields null for a missing
        // key or another type.
        return if (bundle != null) {
            (if (Build.VERSION.SDK_INT >= 34) CompatUtils.getLiveIdResult(bundle) as LiveIDResult<LiveSelfieResult>? else {
                (bundle.getParcelable<Parcelable>(FACE_RESULT_BUNDLE_KEY) as? LiveIDResult<LiveSelfieResult>)
            })
        } else {
            null
        }
    }
}
