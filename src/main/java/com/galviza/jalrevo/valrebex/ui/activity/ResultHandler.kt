package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import app.account.res.ResourceIds
import app.util.HandlerWrapper
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationConfirmBvnFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observer of a request state shared by several screens: [kind] selects the screen the result is
 * applied to, [target] is the screen (or the live data it reads back) and [host] the screen itself.
 */
class ResultHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val host: Any?
) : Observer<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?) {
        val state = value as ResultState<*>
        if (state is LoadingState) {
            return
        }
        when (kind) {
            // The safe PIN (or password) check: a pass hands the entered code on; a failure counts
            // towards the lock, and the entry that reaches the limit gets the locked dialog.
            9 -> {
                val fragment = target as VerifySafePinFragment
                val result = (state as? SuccessResult<*>)?.data as CommonResult?
                if (result != null && result.isSuccess) {
                    val verifyResult = (fragment.viewModel as SafeVerifyViewModel?)?.verifyResult
                    fragment.onVerifySuccess(verifyResult?.pendingValue as String?)
                    return
                }
                val message = if (state is ErrorResult) state.error else result?.respMsg
                fragment.recordSafePinError()
                val maxErrors = fragment.getPinSafeState()
                if (maxErrors > 0 && fragment.getSafePinErrorCount() >= maxErrors) {
                    fragment.showLockedDialog(message)
                } else {
                    fragment.binding?.pinView?.clearText()
                    fragment.showError(message)
                }
                VerifySafePinFragment.updateOtherVerifyEntry(fragment)
            }
            // The add-guardian request is sent; the whole flow gives way to the result screen.
            17 -> {
                val fragment = target as AddGuardianExtraFragment
                fragment.binding?.btnContinue?.isLoading = false
                onGuardianSubmitted(fragment, state, ResourceIds.fragment_add_guardian_step_info)
            }
            // The guardian is sent again from the resubmit screen, which the result screen replaces.
            19 -> onGuardianSubmitted(
                target as AddGuardianResubmitFragment,
                state,
                ResourceIds.fragment_add_guardian_step_resubmit
            )
            // The guardian's approval is accepted: the birth-certificate step follows, this step staying
            // below it (ResultHandler 21 pops both when the certificate is sent).
            20 -> {
                submittedGuardian(state) ?: return
                (target as GuardianApproveAuthorizationConfirmFragment).navController?.navigate(
                    ResourceIds.fragment_guardian_approve_birth_certificate,
                    null,
                    BaseAddGuardianFragment.buildNavOptions(null, false)
                )
            }
            // The birth certificate is sent for review: the pending-review screen ends the approval
            // flow, so every earlier step is popped.
            21 -> {
                val fragment = target as GuardianApproveBirthCertificateFragment
                fragment.showLoadingDialog(false)
                val rsp = submittedGuardian(state) ?: return
                fragment.navController?.navigate(
                    ResourceIds.fragment_guardian_approve_review_pending,
                    guardianExtra(rsp),
                    BaseAddGuardianFragment.buildNavOptions(ResourceIds.fragment_guardian_approve_auth_confirm, true)
                )
            }
            // The extra-info answer is handled by the verification activity, as for the other steps
            // of the flow; the step's own button only stops loading.
            22 -> {
                val fragment = target as IdentityVerificationConfirmBvnFragment
                fragment.binding?.textViewNext?.setLoading(false)
                fragment.getVerificationActivity()?.handleExtraInfoResult(value, fragment.mViewModel)
            }
            25 -> {
                val fragment = target as IdentityVerificationStepFace2Fragment
                fragment.binding?.btnScan?.setLoading(false)
                fragment.getIdentityActivity()?.handleExtraInfoResult(value, fragment.mViewModel)
            }
            else -> throw IllegalStateException("ResultHandler: no result handler for kind $kind")
        }
    }

    private fun onGuardianSubmitted(fragment: BaseAddGuardianFragment, state: ResultState<*>, popUpTo: Int) {
        val rsp = submittedGuardian(state) ?: return
        fragment.navigateToResult(popUpTo, rsp)
    }

    /**
     * The submitted guardian of a successful response; a failed one shows its message and gives
     * null.
     */
    private fun submittedGuardian(state: ResultState<*>): SubmitGuardianRsp? {
        if (state is ErrorResult) {
            ToastUtils.showLong(state.error)
            return null
        }
        val result = (state as SuccessResult<*>).data as CommonBeanResult<*>
        if (!result.isSuccess) {
            ToastUtils.showLong(result.respMsg)
            return null
        }
        return result.data as SubmitGuardianRsp?
    }

    /**
     * The screens after a submit read the response as JSON under "extra_data".
     */
    private fun guardianExtra(rsp: SubmitGuardianRsp): Bundle {
        return Bundle().apply {
            putString("extra_data", HandlerWrapper.getInstance().gson.toJson(rsp))
        }
    }
}
