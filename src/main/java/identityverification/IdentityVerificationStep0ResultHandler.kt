/*
 * Observes the results of the two requests made from the face-scan step, with the constructor's
 * action number selecting the response type: 0 for the BVN identity lookup, any other number for
 * the extra-info submission. Each branch shows the loading dialog while a request runs and hides
 * it on success or error. Both ending states set the activity's shouldInit to false and re-enable
 * the scan button, so the user can try again whatever the outcome. A successful lookup either
 * opens the ID step or asks approval to use the stored BVN or NIN data, and a successful
 * submission clears the face token and lets the activity choose the next step.
 */
package identityverification

import android.text.TextUtils
import app.common.prefs.AppUtils2
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.showInfoToast
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.BvnIdentityInfoRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.util.ToastUtils

/**
 * The first fragment reference is used only for the loading dialog; the second serves navigation,
 * dialogs, the activity and the binding.
 */
internal class IdentityVerificationStep0ResultHandler(
    private val fragment: IdentityVerificationStep0Fragment,
    private val stepFragment: IdentityVerificationStep0Fragment,
    action: Int
) : (ResultState<*>) -> Unit {
    private val index = action
    override fun invoke(state: ResultState<*>) {
        when (index) {
            0 -> {
                // Any ResultState other than loading, success or error is ignored, here and in the
                // other branch.
                when (state) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        @Suppress("UNCHECKED_CAST")
                        val res = state.data as CommonBeanResult<BvnIdentityInfoRsp>
                        if (res.isSuccess) {
                            // With both masked numbers empty there is nothing to approve, so the
                            // step's info is cleared and the ID step opens directly.
                            if (TextUtils.isEmpty(res.data?.bvnHide) &&
                                TextUtils.isEmpty(res.data?.ninHide)
                            ) {
                                stepFragment.clearVerifyInfo()
                                stepFragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_id)
                            } else {
                                Analytics.getInstance().trackView("QuickVerificationPopup")
                                stepFragment.activity?.let {
                                    // Cancel reuses the face-step click listener with action 2,
                                    // which clears the info and opens the ID step, the same end as
                                    // the empty case above; the message shows the token formatted
                                    // by CommonUtils.
                                    common.AppUtils2.createDialog(
                                        it,
                                        title = "Request Approval",
                                        content = stepFragment.getString(
                                            StringIds.ac_msg_allow_use_bvn_lib_info,
                                            CommonUtils.formatNumberAfterPrefix(stepFragment.getEffectiveToken())
                                        ),
                                        positiveListener = ActionClickListener(
                                            11, res, stepFragment
                                        ),
                                        positiveTextRes = CoreResourceRefs.core_allow,
                                        negativeListener = IdentityVerificationStep0ClickListener(
                                            stepFragment, 2
                                        ),
                                        negativeTextRes = CoreResourceRefs.core_cancel
                                    )
                                }
                            }
                        } else {
                            // A failed business result shows its message as a toast and stays on
                            // this step.
                            stepFragment.context?.let { ctx ->
                                showInfoToast(ctx, res.respMsg)
                            }
                        }
                        stepFragment.identityActivity?.shouldInit = false
                        stepFragment.binding?.btnScan?.isEnabled = true
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        stepFragment.identityActivity?.shouldInit = false
                        stepFragment.binding?.btnScan?.isEnabled = true
                    }
                }
            }
            else -> {
                when (state) {
                    is LoadingState -> fragment.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        @Suppress("UNCHECKED_CAST")
                        val res = state.data as CommonBeanResult<AddUserExtraActionRsp>
                        if (res.isSuccess) {
                            // The face token is cleared only after a successful submission, so it
                            // is not sent again; the activity then picks the next destination from
                            // the response, given the face step as the current one.
                            stepFragment.identityActivity?.addUserExtraInfoReq?.faceToken = null
                            stepFragment.identityActivity?.navigateToNextStep(
                                stepFragment.navController,
                                res.data,
                                ResourceIds.fragment_identity_verification_step_face
                            )
                        }else{
                            stepFragment.context?.let { ctx ->
                                showInfoToast(ctx, res.respMsg)
                            }
                        }
                        stepFragment.identityActivity?.shouldInit = false
                        stepFragment.binding?.btnScan?.isEnabled = true
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        stepFragment.identityActivity?.shouldInit = false
                        stepFragment.binding?.btnScan?.isEnabled = true
                    }
                }
            }
        }
    }
}
