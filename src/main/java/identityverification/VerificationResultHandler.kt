/*
 * Reacts to the result states of two requests from the first identity-verification step: branch 0
 * handles the identity check, and any other branch handles the extra-user-info submission. In both
 * branches, a loading state shows the host fragment's loading dialog, a success or error hides it,
 * and the step fragment's next button leaves its loading state once the result is handled. In
 * branch 0, a successful response copies address and industry flags into the activity's pre-check
 * response, then either asks for date-of-birth confirmation or continues. Known failure codes
 * there each open their own dialog. In the other branch, a success clears request fields on the
 * activity and navigates to the next step.
 */
package identityverification

import android.text.TextUtils
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.ui.dialog.ConfirmDobDialog
import com.galviza.jalrevo.account.ui.dialog.IdentityVerificationErrorDialog
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.util.ToastUtils
import app.common.prefs.AppUtils2
import app.callback2.TaggedCompleteCallback
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.resources9.CoreResourceRefs
import app.util.StatisticsUtil
import app.view.logEventFragment
import app.view.showFragmentToast

/**
 * Only the loading-dialog calls go to hostFragment; every other read and UI change goes through
 * step1Fragment. Both have the same type, and nothing here requires them to differ.
 */
class VerificationResultHandler(
    private val hostFragment: IdentityVerificationStep1Fragment,
    private val step1Fragment: IdentityVerificationStep1Fragment,
    private val branch: Int
) : Function1<Any?, Unit> {

    /**
     * The state must be a ResultState, or the cast throws ClassCastException. Any ResultState
     * other than loading, success or error passes through with no effect.
     */
    override fun invoke(state: Any?) {
        val step1 = step1Fragment
        val host = hostFragment

        when (branch) {
            0 -> {
                val resultState = state as ResultState<*>

                when (resultState) {
                    is LoadingState -> {
                        host.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        host.showLoadingDialog(false, true)

                        val commonResult = resultState.data as CommonBeanResult<*>

                        when {
                            // isSuccess is tested before any response code, so the codes below
                            // only choose a dialog for failed responses. A failure matching no
                            // listed code goes to showVerifyError.
                            commonResult.isSuccess -> {
                                IdentityVerificationStep1Fragment.refreshIfLoggedIn(step1)

                                // Each flag is copied only when the response carries it, so a null
                                // keeps the value from the earlier pre-check. Nothing is copied
                                // when the activity or its preCheckPhoneRsp is null. The data must
                                // be a non-null CheckIdentifyRsp, or the casts throw.
                                step1.identityVerificationActivity?.let { activity ->
                                    activity.preCheckPhoneRsp?.let { preCheck ->
                                        val dataNeedAddress = (commonResult.data as CheckIdentifyRsp).needAddress
                                        if (dataNeedAddress != null) {
                                            preCheck.needAddress = dataNeedAddress
                                        }

                                        val dataCanSkipAddress = (commonResult.data as CheckIdentifyRsp).canSkipAddress
                                        if (dataCanSkipAddress != null) {
                                            preCheck.canSkipAddress = dataCanSkipAddress
                                        }

                                        val dataNeedIndustry = (commonResult.data as CheckIdentifyRsp).needIndustry
                                        if (dataNeedIndustry != null) {
                                            preCheck.needIndustry = dataNeedIndustry
                                        }

                                        val dataCanSkipIndustry = (commonResult.data as CheckIdentifyRsp).canSkipIndustry
                                        if (dataCanSkipIndustry != null) {
                                            preCheck.canSkipIndustry = dataCanSkipIndustry
                                        }
                                    }
                                }

                                // A non-null teenagerPop holds the flow on a dialog that back and
                                // outside touches cannot dismiss. Continuing from it goes through
                                // FragmentResultAction with tag 0, and an exposure event records
                                // the age grade. Without teenagerPop, handleCheckIdentifyResult
                                // handles the result at once.
                                if ((commonResult.data as CheckIdentifyRsp).teenagerPop != null) {
                                    val dialog = ConfirmDobDialog(
                                        step1.context,
                                        commonResult.data as CheckIdentifyRsp,
                                        { FragmentResultAction(step1, commonResult, 0)() }
                                    )
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.show()
                                    StatisticsUtil.getInstance().trackViewEvent(
                                        ViewEvent("Popup_Confirm_DOB_Exposure")
                                            .add(
                                                "age-type",
                                                (commonResult.data as CheckIdentifyRsp?)?.teenagerPop?.ageGrade?.toString()
                                            )
                                    )
                                } else {
                                    IdentityVerificationStep1Fragment.handleCheckIdentifyResult(step1, commonResult)
                                }
                            }

                            // Codes are compared ignoring case. For this code, the negative button
                            // shows the rescan-face text when the pre-check needs a face scan and
                            // the confirm text otherwise; either way it runs listener tag 2.
                            commonResult.respCode.equals("VL000014", ignoreCase = true) -> {
                                step1.activity?.let { activity ->
                                    common.AppUtils2.createDialog(
                                        activity,
                                        content = commonResult.respMsg,
                                        positiveTextRes = StringIds.ac_re_enter_id,
                                        negativeText = if (step1.identityVerificationActivity?.preCheckPhoneRsp?.needFace == true) {
                                            step1.context?.getString(StringIds.ac_rescan_face)
                                        } else {
                                            step1.getString(CoreResourceRefs.core_confirm)
                                        },
                                        negativeListener = IdentityVerificationStep1ClickListener(step1, 2)
                                    )
                                }
                            }

                            // The dialog is shown before update sets its message. Its confirm runs
                            // TaggedCompleteCallback with tag 9, and the popup event is logged
                            // only when an activity is attached.
                            commonResult.respCode.equals("VL000012", ignoreCase = true) -> {
                                val dialog = IdentityVerificationErrorDialog(step1.activity)
                                dialog.show()
                                step1.activity?.let { activity ->
                                    activity.logEventFragment("FacialRecognitionFailedPopup")
                                }
                                dialog.update(commonResult.respMsg)
                                dialog.setConfirmCallback(TaggedCompleteCallback(step1, 9))
                            }

                            commonResult.respCode.equals("VL000107", ignoreCase = true) -> {
                                step1.activity?.let { activity ->
                                    common.AppUtils2.createDialog(
                                        activity,
                                        content = commonResult.respMsg,
                                        positiveTextRes = CoreResourceRefs.core_confirm,
                                        positiveListener = IdentityVerificationStep1ClickListener(step1, 3)
                                    )
                                }
                            }

                            // Both under-age codes share one dialog. The title and the fallback
                            // text use the under-13 wording only for an exact VL000206 match, and
                            // a non-empty respMsg always replaces the fallback text. For example,
                            // VL000200 with an empty respMsg shows the under-18 title with the
                            // NIN-only text.
                            commonResult.respCode.equals("VL000200", ignoreCase = true) ||
                                commonResult.respCode.equals("VL000206", ignoreCase = true) -> {
                                val message = when {
                                    commonResult.respCode == "VL000206" -> {
                                        "Your NIN information indicates that you are under 13. Please enter a new NIN/BVN to proceed with registration."
                                    }

                                    else -> {
                                        "Your BVN information indicates that you are under 18. According to CBN regulations, users under 18 can only register using the NIN. \nPlease enter your NIN to proceed with registration."
                                    }
                                }

                                step1.activity?.let { activity ->
                                    common.AppUtils2.createDialog(
                                        activity,
                                        title = if (commonResult.respCode == "VL000206") {
                                            "You are under the age of 13"
                                        } else {
                                            "You are under the age of 18"
                                        },
                                        content = if (!TextUtils.isEmpty(commonResult.respMsg)) {
                                            commonResult.respMsg
                                        } else {
                                            message
                                        },
                                        positiveTextRes = StringIds.ac_re_enter_id
                                    )
                                }
                            }

                            // Both codes show the same attention dialog, with the server message
                            // and a re-enter-ID button that has no listener attached.
                            commonResult.respCode.equals("VL000219", ignoreCase = true) ||
                                commonResult.respCode.equals("VL000218", ignoreCase = true) -> {
                                step1.activity?.let { activity ->
                                    common.AppUtils2.createDialog(
                                        activity,
                                        titleRes = CoreResourceRefs.core_title_attention,
                                        content = commonResult.respMsg,
                                        positiveTextRes = StringIds.ac_re_enter_id
                                    )
                                }
                            }

                            else -> {
                                IdentityVerificationStep1Fragment.showVerifyError(step1, commonResult)
                            }
                        }

                        // This runs after every success outcome, including those that opened a
                        // dialog, so the next button leaves its loading state while any dialog is
                        // still up.
                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)
                    }

                    is ErrorResult -> {
                        host.showLoadingDialog(false, true)
                        // The error message is shown both as a long toast and as a fragment toast
                        // before the button is reset.
                        ToastUtils.showLong(resultState.error, *arrayOfNulls<Any>(0))
                        step1.showFragmentToast(resultState.error)

                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)
                    }
                }
            }

            else -> {
                val resultState = state as ResultState<*>

                when (resultState) {
                    is LoadingState -> {
                        host.showLoadingDialog(true, true)
                    }

                    is SuccessResult -> {
                        host.showLoadingDialog(false, true)

                        val commonResult = resultState.data as CommonBeanResult<*>

                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)

                        if (commonResult.isSuccess) {
                            IdentityVerificationStep1Fragment.refreshIfLoggedIn(step1)

                            // The next step defaults to the step destination and switches to the
                            // face destination only when a face token was present. For example, a
                            // request with a faceToken has it cleared and needFace set false, then
                            // navigates to the face step; with an empty token it goes to the
                            // default step.
                            var nextStepId = ResourceIds.fragment_identity_verification_step_id

                            // On every success, verifyNum and verifyType are cleared on the
                            // activity's request object, and needNameVerify is set false. Nothing
                            // changes when the activity or its request is null.
                            step1.identityVerificationActivity?.getAddUserExtraInfoReq()?.let { req ->
                                req.verifyNum = null
                                req.verifyType = null

                                if (!TextUtils.isEmpty(req.faceToken)) {
                                    req.faceToken = null
                                    step1.identityVerificationActivity?.preCheckPhoneRsp?.needFace = false
                                    nextStepId = ResourceIds.fragment_identity_verification_step_face
                                }

                                step1.identityVerificationActivity?.preCheckPhoneRsp?.needNameVerify = false
                            }

                            // The data must be a non-null AddUserExtraActionRsp, or the cast
                            // throws. With no activity attached, no navigation happens.
                            step1.identityVerificationActivity?.navigateToNextStep(
                                step1.navController,
                                commonResult.data as AddUserExtraActionRsp,
                                nextStepId
                            )
                        } else {
                            IdentityVerificationStep1Fragment.showVerifyError(step1, commonResult)
                        }

                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)
                    }

                    is ErrorResult -> {
                        host.showLoadingDialog(false, true)
                        // As in branch 0, the error message appears as both a long toast and a
                        // fragment toast.
                        ToastUtils.showLong(resultState.error, *arrayOfNulls<Any>(0))

                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)

                        step1.showFragmentToast(resultState.error)

                        step1.binding
                            ?.textViewNext
                            ?.setLoading(false)
                    }
                }
            }
        }
    }
}
