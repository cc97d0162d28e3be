/*
 * Handles taps on the lite apply screen according to the type given at construction. Types 0 and 1
 * both hide the loading dialog and close the activity. Any other type sends a request through
 * AppToolkit.runRequest on the screen's view model. It sends a sign request when the screen was
 * opened from the preview screen, and otherwise an init-apply request whose result goes to
 * clInitLiveData.
 */
package app.credit.callback2

import android.view.View
import app.api.calls.ClInitApplyCoroutine
import app.api.calls.SignFlexiCoroutine
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity
import com.galviza.jalrevo.credit.ui.viewmodel.OcApplyLiteViewModel

class ApplyLiteClickListener : View.OnClickListener {

    private val TYPE_BACK = 0

    private val TYPE_CLOSE = 1

    val mActivity: OcApplyLiteActivity
    val mType: Int

    constructor(activity: OcApplyLiteActivity, type: Int) {
        this.mActivity = activity
        mType = type
    }

    override fun onClick(v: View) {
        val activity = mActivity
        when (mType) {
            TYPE_BACK -> {
                activity.showLoadingDialog(false)
                activity.finish()
            }
            TYPE_CLOSE -> {
                activity.showLoadingDialog(false)
                activity.finish()
            }
            else -> {
                // A missing CORE_FROM extra yields null, which fails the comparison and takes the
                // init-apply branch.
                if (mActivity.intent.getStringExtra("CORE_FROM") == "BasePreviewActivity") {
                    val model = mActivity.viewModel as OcApplyLiteViewModel
                    // No loading dialog is shown before this request, unlike the init-apply
                    // branch.
                    AppToolkit.runRequest(model, SignFlexiCoroutine(1, null), model.signFlexiLiveData, 0L, false, false, 28)
                } else {
                    mActivity.showLoadingDialog(true)
                    val model = mActivity.viewModel as OcApplyLiteViewModel
                    val req =
                        CLInitReq("CASHIER_PAGE", "OK_CARD", mActivity.pageType, "", false)
                    AppToolkit.runRequest(model, ClInitApplyCoroutine(req, null), model.clInitLiveData, 0L, false, false, 28)
                }
            }
        }
    }
}
