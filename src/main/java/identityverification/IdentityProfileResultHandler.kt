/*
 * Reacts to the states of two user-profile requests, with mode choosing which one. Mode 0 expects
 * AddUserExtraActionRsp and moves to the next step; any other mode expects CheckIdentifyRsp and
 * routes by its verify token. In both modes a loading state shows the loading dialog and a success
 * or error state hides it. A failed business result re-enables the confirm button and opens an
 * attention dialog with a retry button, and an error state shows its message as toasts.
 * baseFragment drives the loading dialog, while profileFragment supplies the activity, navigation
 * and button.
 */
package identityverification

import android.os.Bundle
import android.text.TextUtils
import app.account.res.ResourceIds
import app.common.prefs.AppUtils2
import app.resources9.ResourceIds as CoreStrings
import app.view.showFragmentToast
import com.galviza.jalrevo.account.bean.req.ApplyBalanceV2Req
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils

class IdentityProfileResultHandler(
    private val baseFragment: IdentityVerificationUserProfileFragment,
    private val profileFragment: IdentityVerificationUserProfileFragment,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * p1 must be a ResultState; any other type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val rs = p1 as ResultState<*>
                when (rs) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        // A SuccessResult only means the call returned, and
                        // CommonBeanResult.isSuccess decides whether the server accepted it; data
                        // that is not a CommonBeanResult makes the cast throw.
                        val commonResult = rs.data as CommonBeanResult<*>
                        if (commonResult.isSuccess()) {
                            // The response is changed in place before navigation: industry is
                            // marked done, and needAddress is copied from the pre-check response,
                            // falling back to false when the activity or pre-check is missing.
                            val retainLogin = (commonResult.data as AddUserExtraActionRsp).apply {
                                needIndustry = false
                                needAddress = profileFragment.identityActivity?.preCheckPhoneRsp?.needAddress ?: false
                            }
                            profileFragment.identityActivity?.navigateToNextStep(
                                profileFragment.navController,
                                retainLogin,
                                null
                            )
                        } else {
                            // The confirm button is reset so the user can submit again after
                            // dismissing the dialog.
                            profileFragment.binding?.textViewConfirm?.setLoading(false)
                            profileFragment.binding?.textViewConfirm?.isEnabled = true
                            profileFragment.activity?.let { activity ->
                                common.AppUtils2.createDialog(
                                    context = activity,
                                    type = 0,
                                    titleRes = CoreStrings.core_title_attention,
                                    content = commonResult.respMsg,
                                    positiveTextRes = CoreStrings.core_retry
                                )
                            }
                        }
                    }
                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        // The error goes to both ToastUtils and showFragmentToast, with the
                        // confirm button re-enabled between the two calls.
                        val toastMsg = rs.error
                        ToastUtils.showLong(toastMsg)
                        val toastMsg2 = rs.error
                        profileFragment.binding?.textViewConfirm?.setLoading(false)
                        profileFragment.binding?.textViewConfirm?.isEnabled = true
                        showFragmentToast(profileFragment, toastMsg2)
                    }
                }
            }
            else -> {
                val rs = p1 as ResultState<*>
                when (rs) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        val commonResult = rs.data as CommonBeanResult<*>
                        if (commonResult.isSuccess()) {
                            // A successful check is routed like this. An empty token with an
                            // address needed goes to the address step with only the saved address,
                            // and an empty token without one shows a toast. A token with an
                            // address needed goes to the address step with the token under
                            // "_token". Otherwise a caller from the login page finishes with the
                            // token, and any other caller applies for balance.
                            val verifyToken = (commonResult.data as CheckIdentifyRsp).verifyToken
                            // TextUtils.isEmpty treats null and "" alike, so a missing token also
                            // takes this branch.
                            if (TextUtils.isEmpty(verifyToken)) {
                                val needAddrGrant = profileFragment.identityActivity?.preCheckPhoneRsp?.needAddress ?: false
                                if (needAddrGrant) {
                                    // If navController is null the navigation is silently skipped.
                                    profileFragment.navController?.let { nav ->
                                        nav.navigate(
                                            ResourceIds.fragment_identity_verification_step_address,
                                            (commonResult.data as CheckIdentifyRsp).saveAddressToBundle(Bundle())
                                        )
                                    }
                                } else {
                                    ToastUtils.showLong("Verify Token is empty")
                                }
                            } else {
                                val needAddress = profileFragment.identityActivity?.preCheckPhoneRsp?.needAddress ?: false
                                if (needAddress) {
                                    // The token is put first and the address is then saved into
                                    // the same Bundle, so the address step receives both.
                                    val addrBundle = Bundle().apply {
                                        putString("_token", (commonResult.data as CheckIdentifyRsp).verifyToken)
                                        (commonResult.data as CheckIdentifyRsp).saveAddressToBundle(this)
                                    }
                                    profileFragment.navController?.let { nav ->
                                        nav.navigate(ResourceIds.fragment_identity_verification_step_address, addrBundle)
                                    }
                                } else {
                                    // A missing activity counts as not coming from the login page.
                                    val fromLogin = profileFragment.identityActivity?.isFromLoginPage() ?: false
                                    if (fromLogin) {
                                        // The token is passed to finishWithResult, and no balance
                                        // request is made.
                                        profileFragment.finishWithResult((commonResult.data as CheckIdentifyRsp).verifyToken)
                                    } else {
                                        // The token is written into the activity's balance request
                                        // before it is sent. A null activity or request passes
                                        // null to applyBalanceV2, and a null viewModel skips the
                                        // call.
                                        val req: ApplyBalanceV2Req? = profileFragment.identityActivity?.getApplyBalanceV2Req()?.apply {
                                            this.verifyToken = (commonResult.data as CheckIdentifyRsp).verifyToken
                                        }
                                        (profileFragment.viewModel as IdentityVerificationViewModel?)?.applyBalanceV2(req)
                                    }
                                }
                            }
                        } else {
                            profileFragment.binding?.textViewConfirm?.setLoading(false)
                            profileFragment.binding?.textViewConfirm?.isEnabled = true
                            profileFragment.activity?.let { activity ->
                                common.AppUtils2.createDialog(
                                    context = activity,
                                    type = 0,
                                    titleRes = CoreStrings.core_title_attention,
                                    content = commonResult.respMsg,
                                    positiveTextRes = CoreStrings.core_retry
                                )
                            }
                        }
                    }
                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        val toastMsg = rs.error
                        ToastUtils.showLong(toastMsg)
                        val toastMsg2 = rs.error
                        profileFragment.binding?.textViewConfirm?.setLoading(false)
                        profileFragment.binding?.textViewConfirm?.isEnabled = true
                        showFragmentToast(profileFragment, toastMsg2)
                    }
                }
            }
        }
    }
}
