package androidx.camera.camera2.internal

import account.api.coroutine.applyTier3QuotaCall
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity

/**
 * Result of the authentication page the tier-3 limit page opens before it applies: on success the
 * chosen limit [reqId] goes into the activity's request together with what the page returned, and
 * the apply runs into levelRecords (the activity's apply observer). A cancelled check applies nothing.
 */
class Tier3QuotaAuthResultCallback(val activity: Tier3QuotaManageActivity, val reqId: Long) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val request = activity.request
        request.transactionLimit = reqId
        request.faceToken = data?.getStringExtra("extra_token")
        request.pin = data?.getStringExtra("extra_data")
        val model = activity.viewModel
        AppToolkit.runRequest(model, { applyTier3QuotaCall(request) }, model.levelRecords, 0L, true, false)
    }
}
