/*
 * Result callbacks observed by the second identity-verification step fragment. Each receives a
 * ResultState, ignores LoadingState, and on SuccessResult casts the data to CommonBeanResult and
 * its payload to a specific response type. One handler fills blank name and birthday fields from
 * the pre-check response and copies the fragment's user info into both requests. Another routes on
 * the verify token and the pre-check flags to the profile step, the address step, a token-carrying
 * finish, or an applyBalanceV2 call. The last clears personal fields and lets the activity pick
 * the next step. Failures reset the Next button and show a dialog or toast.
 */
package identityverification

import android.os.Bundle
import android.text.TextUtils
import app.account.res.ResourceIds
import common.AppUtils2 as DialogUtils
import app.resources9.ResourceIds as CoreResourceRefs
import app.view.showFragmentToast
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils

class Step2ResultHandler(var fragment: IdentityVerificationStep2Fragment):(ResultState<Any>)->Unit {
   override fun invoke(resultState: ResultState<Any>) {
      // Loading and error states are ignored here, so a failed call leaves the requests unchanged.
      when (resultState) {
         is LoadingState -> {
         }

         is SuccessResult -> {

            // These casts are unchecked: a payload of another type throws ClassCastException, and
            // each field below casts again to PreCheckPhoneRsp.
            val result = resultState.data as CommonBeanResult<*>
            if (result.isSuccess) {
               // Fill missing name and birthday fields from the pre-check response
               fragment.identityActivity?.getCheckIdentifyReq()?.let {
                  // TextUtils.isEmpty treats null and "" alike, so only blank fields are filled
                  // and values already entered are kept. Example: firstName "" with pre-check
                  // firstName "A" becomes "A".
                  if (TextUtils.isEmpty(it.firstName)) {
                     it.firstName = (result.data as PreCheckPhoneRsp).firstName
                  }

                  if (TextUtils.isEmpty(it.middleName)) {
                     it.middleName = (result.data as PreCheckPhoneRsp).middleName
                  }

                  if (TextUtils.isEmpty(it.lastName)) {
                     it.lastName = (result.data as PreCheckPhoneRsp).lastName
                  }

                  if (TextUtils.isEmpty(it.birthday)) {
                     it.birthday = (result.data as PreCheckPhoneRsp).birthday
                  }

                  // This is nested in the outer let, so when getCheckIdentifyReq returns null,
                  // neither request gets fillUserInfo.
                  fragment.identityActivity?.getCheckIdentifyReq()?.apply {
                     fragment.fillUserInfo(this)
                  }

                  fragment.identityActivity?.getAddUserExtraInfoReq()?.apply {
                     fragment.fillUserInfo(this)
                  }
               }
            }
         }

         is ErrorResult -> {

         }
      }
   }
}

class ApplyBalanceStepResultHandler(var fragment: IdentityVerificationStep2Fragment):(ResultState<Any>)->Unit {
   override fun invoke(resultState: ResultState<Any>) {
      when (resultState) {
         is LoadingState -> {
         }
         is SuccessResult -> {

            val result = resultState.data as CommonBeanResult<*>

            if (result.isSuccess) {
                // The token is copied into applyBalanceV2Req before branching, even when it is
                // empty.
                val req = fragment.identityActivity?.applyBalanceV2Req
                req?.verifyToken = (result.data as CheckIdentifyRsp).verifyToken

                // Empty token: needIndustry takes precedence over needAddress. The address step
                // gets only the address fields. With neither flag set, only a toast appears, and
                // the Next loading state is not reset here.
                if (TextUtils.isEmpty((result.data as CheckIdentifyRsp).verifyToken)) {
                    if(fragment.identityActivity?.preCheckPhoneRsp?.needIndustry == true){
                        fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_profile)
                    }else if (fragment.identityActivity?.preCheckPhoneRsp?.needAddress == true){
                        fragment.navController?.navigate(
                            ResourceIds.fragment_identity_verification_step_address, (result.data as CheckIdentifyRsp).saveAddressToBundle(
                                Bundle()
                            ))
                    }else{
                        ToastUtils.showLong("Verify Token is empty")
                    }


                } else {
                    // Non-empty token: the same precedence applies, but the token travels under
                    // "_token". Example: needIndustry false and needAddress true produce a bundle
                    // with "_token" plus address fields, then open the address step.
                    if (fragment.identityActivity?.preCheckPhoneRsp?.needIndustry == true){
                        val bundle = Bundle()
                        bundle.putString("_token",(result.data as CheckIdentifyRsp).verifyToken)
                        fragment.navController?.navigate(ResourceIds.fragment_identity_verification_step_profile,bundle)
                    }else if (fragment.identityActivity?.preCheckPhoneRsp?.needAddress == true){
                        val bundle = Bundle()
                        bundle.putString("_token",(result.data as CheckIdentifyRsp).verifyToken)
                        (result.data as CheckIdentifyRsp).saveAddressToBundle(bundle)
                        fragment.navController?.navigate(
                            ResourceIds.fragment_identity_verification_step_address,bundle)
                    }else{
                        // With no profile or address step needed, the login entry finishes with
                        // the token; other entries turn on loading and call applyBalanceV2 with
                        // req, which is null if applyBalanceV2Req is null.
                        if (fragment.identityActivity?.isFromLoginPage() == true) {
                            fragment.identityActivity?.finishWithToken((result.data as CheckIdentifyRsp).verifyToken)
                        } else {
                            fragment.binding?.let {
                                it.textViewNext.setLoading(true)
                            }
                            fragment.viewModel?.applyBalanceV2(req)
                        }
                    }

                }
            } else {
                // A server-side failure stops loading and shows a dialog with respMsg and a retry
                // label; the dialog is skipped when the fragment has no activity.
                fragment.binding?.let {
                    it.textViewNext.setLoading(false)
                }

                fragment.activity?.let {
                    DialogUtils.createDialog(
                        it,
                        titleRes = CoreResourceRefs.core_title_attention,
                        content = result.respMsg,
                        positiveTextRes = CoreResourceRefs.core_retry,
                    )
                }
            }
         }

         is ErrorResult -> {
            // The error is shown twice, as a long ToastUtils toast and through showFragmentToast.
            ToastUtils.showLong(resultState.error)
            fragment.binding?.let {
                it.textViewNext.setLoading(false)
            }
            fragment.showFragmentToast(resultState.error)
         }
      }
   }
}

class PreCheckPhoneResultHandler(var fragment: IdentityVerificationStep2Fragment):(ResultState<Any>)->Unit {
   override fun invoke(resultState: ResultState<Any>) {
      when (resultState) {
         is LoadingState -> {
         }
         is SuccessResult -> {
            val result = resultState.data as CommonBeanResult<*>

            // Loading is cleared before isSuccess is checked, so the failure branch below repeats
            // the reset.
            fragment.binding?.let {
                it.textViewNext.setLoading(false)
            }
            if (result.isSuccess) {
                // Clear the personal fields before moving on
                fragment.identityActivity?.getAddUserExtraInfoReq()?.let {
                    it.gender = null
                    it.birthday = null
                    it.firstName = null
                    it.lastName = null
                    it.middleName = null
                }
                // The payload is cast to AddUserExtraActionRsp, and the activity chooses the
                // destination, given the controller and the ID step resource.
                fragment.identityActivity?.navigateToNextStep(
                    fragment.navController,
                    result.data as AddUserExtraActionRsp,
                    ResourceIds.fragment_identity_verification_step_id
                )

            } else {
                fragment.binding?.let {
                    it.textViewNext.setLoading(false)
                }

                fragment.activity?.let {
                    DialogUtils.createDialog(
                        it,
                        titleRes = CoreResourceRefs.core_title_attention,
                        content = result.respMsg,
                        positiveTextRes = CoreResourceRefs.core_retry,
                    )
                }
            }
         }

         is ErrorResult -> {
            // The same error path as the apply-balance handler: two toasts, with loading turned
            // off between them.
            ToastUtils.showLong(resultState.error)
            fragment.binding?.let {
                it.textViewNext.setLoading(false)
            }
            fragment.showFragmentToast(resultState.error)
         }
      }
   }
}
