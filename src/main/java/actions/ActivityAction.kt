package actions

import android.app.Activity
import android.content.Intent
import app.util.HandlerWrapper
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.credit.ui.activity.AliFaceActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * A page's face scan result. Kind 19: AliFaceActivity, which returns a finished scan's result to
 * its caller (RESULT_OK with the result as JSON under "ali_face_check_result") and closes; a failed
 * scan shows its message and closes with RESULT_CANCELED.
 */
class ActivityAction(private val target: Any, private val kind: Int) : ScanFaceLogicUtil.IScanFaceResultCallBack {

    override fun onProcessing() {
        page().showLoadingDialog(true)
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        val activity = page()
        activity.showLoadingDialog(false)
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("ali_face_check_result", HandlerWrapper.getInstance().gson.toJson(data))
        )
        activity.finish()
    }

    override fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?) {
        val activity = page()
        activity.showLoadingDialog(false)
        ToastUtils.showShort(dialogMsg ?: errorMsg ?: "")
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    private fun page(): AliFaceActivity {
        if (kind != 19) throw IllegalStateException("Unexpected value: $kind")
        return target as AliFaceActivity
    }
}
