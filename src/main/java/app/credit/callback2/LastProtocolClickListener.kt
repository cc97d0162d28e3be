/*
 * Handles the apply tap on the final protocol screen, and for any type other than 0 returns to
 * home. Applying first enforces consent on the checkbox. It then shows a calculating dialog and
 * counts installed packages. Finally it sends an OcApplyReq built from the activity's applyData
 * through AppToolkit.runRequest, with the outcome posted to the view model's applyResult.
 */
package app.credit.callback2

import android.view.View
import android.widget.CheckBox
import app.credit.loan.OkCardApplier
import app.resources7.ResourceIds
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.credit.bean.req.OcApplyReq
import com.galviza.jalrevo.credit.ui.activity.okcard.OcLastProtocolActivity
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.galviza.jalrevo.util.ToastUtils

class LastProtocolClickListener : View.OnClickListener {

    private val TYPE_APPLY = 0

    val mActivity: OcLastProtocolActivity
    val mType: Int

    constructor(activity: OcLastProtocolActivity, type: Int) {
        this.mActivity = activity
        mType = type
    }

    override fun onClick(v: View) {
        val activity = mActivity
        when (mType) {
            TYPE_APPLY -> {
                // The subtitle view must be a CheckBox or this cast throws.
                val consent = activity.subtitleTextView as CheckBox
                // A hidden (GONE) checkbox needs no consent, and a visible one must be checked.
                // The remaining INVISIBLE state always blocks the apply with the consent toast.
                if (consent.visibility == View.GONE) {
                    // continue
                } else if (consent.visibility == View.VISIBLE) {
                    if (!consent.isChecked) {
                        ToastUtils.showLong(activity.getString(ResourceIds.cs_oc_consent_agreement))
                        return
                    }
                } else {
                    ToastUtils.showLong(activity.getString(ResourceIds.cs_oc_consent_agreement))
                    return
                }
                val calculating = activity.getString(ResourceIds.cs_overdraft_calculating)
                activity.showLoadingDialog(true, calculating)

                // Stays 0 when the package list is null or the query throws, so the apply still
                // goes out.
                var packageNum = 0
                try {
                    val packages = activity.packageManager.getInstalledPackages(0)
                    if (packages != null) {
                        packageNum = packages.size
                    }
                } catch (ignore: Throwable) {
                }
                val model = activity.viewModel as OcApplyBaseViewModel
                // With applyData null every field is null except plIsActive and plIsInstall, which
                // default to true.
                val req = OcApplyReq(
                    activity.applyData?.applyEnterPoint,
                    activity.applyData?.applySource,
                    activity.applyData?.deviceTag,
                    packageNum,
                    activity.applyData?.plIsActive ?: true,
                    activity.applyData?.plIsInstall ?: true,
                    activity.applyData?.applyId,
                    activity.applyData?.routerTag
                )
                AppToolkit.runRequest(model, OkCardApplier(req, null), model.applyResult, 0L, false, false, 28)
            }
            else -> {
                activity.goBackToHome()
            }
        }
    }
}
