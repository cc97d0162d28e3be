package identityverification

import android.text.TextUtils
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import common.AppUtils2 as AppUtils
import app.view.showFragmentToast

/**
 * kind 0 handles check-identity results; every other kind handles add-user-extra results. The
 * loading dialog goes through fragment, and everything else goes through addressFragment.
 */
class ResponseHandler(val fragment: IdentityVerificationAddressFragment, val addressFragment: IdentityVerificationAddressFragment, val kind: Int) : Function1<Any?, Any> {
    override operator fun invoke(resultState: Any?): Any {
    when (kind) {
        0 -> {
            // resultState must be a ResultState, otherwise the cast throws.
            val result = resultState as ResultState<*>

            when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }

                is SuccessResult<*> -> {
                    fragment.showLoadingDialog(false, true)
                    // The cast is unchecked, so a different payload type fails only when a field
                    // is read.
                    val commonBeanResult = result.data as CommonBeanResult<CheckIdentifyRsp>

                    if (commonBeanResult.isSuccess()) {
                        // A success response without verifyToken stops here after the toast.
                        if (TextUtils.isEmpty(
                                commonBeanResult.data.verifyToken,
                            )
                        ) {
                            ToastUtils.showLong("Verify Token is empty")
                            return Unit
                        }

                        // From the login page the token goes back to the caller. Otherwise it is
                        // put on applyBalanceV2Req and applyBalanceV2 is called, with null passed
                        // if that request is null.
                        if (addressFragment.getIdentityActivity()?.isFromLoginPage() == true) {
                            addressFragment.finishWithResult(
                                commonBeanResult.data.verifyToken,
                            )
                        } else {
                            val reqData = addressFragment.getIdentityActivity()?.applyBalanceV2Req
                            reqData?.verifyToken = commonBeanResult.data.verifyToken
                            addressFragment.viewModel?.applyBalanceV2(reqData)
                        }
                    } else {
                        // A business failure re-enables submit, undoing the disable done on tap,
                        // so the retry dialog can lead to another attempt.
                        addressFragment.binding?.loadingButton?.setLoading(false)
                        addressFragment.binding?.textViewConfirm?.isEnabled = true
                        addressFragment.activity?.let {
                            AppUtils.createDialog(
                                activity = it,
                                title = ResourceIds.core_title_attention,
                                msg = commonBeanResult.respMsg,
                                btn1 = ResourceIds.core_retry,
                            )
                        }
                    }
                }

                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                    val errorMessage: String = result.error
                    ToastUtils.showLong(errorMessage)

                    addressFragment.binding?.loadingButton?.setLoading(false)
                    addressFragment.binding?.textViewConfirm?.isEnabled = true
                    // The error is shown twice, once as a global toast and once as a fragment
                    // toast.
                    addressFragment.showFragmentToast(errorMessage)
                }
            }
        }

        else -> {
            val result = resultState as ResultState<*>

            when (result) {
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }

                is SuccessResult<*> -> {
                    fragment.showLoadingDialog(false, true)
                    val commonBeanResult =
                        result.data as CommonBeanResult<AddUserExtraActionRsp>

                    if (commonBeanResult.isSuccess()) {
                        // Both flags are forced to false on the response before it reaches
                        // navigateToNextStep, whatever the server sent.
                        commonBeanResult.data.apply {
                            needAddress = false
                            needIndustry = false
                        }

                        addressFragment.getIdentityActivity()?.navigateToNextStep(
                            null,
                            commonBeanResult.data,
                            null,
                        )
                    } else {
                        addressFragment.binding?.loadingButton?.setLoading(false)
                        addressFragment.binding?.textViewConfirm?.isEnabled = true
                        addressFragment.activity?.let {
                            AppUtils.createDialog(
                                activity = it,
                                title = ResourceIds.core_title_attention,
                                msg = commonBeanResult.respMsg,
                                btn1 = ResourceIds.core_retry,
                            )
                        }
                    }
                }

                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)

                    val errorMessage: String = result.error

                    addressFragment.binding?.loadingButton?.setLoading(false)
                    addressFragment.binding?.textViewConfirm?.isEnabled = true
                    addressFragment.showFragmentToast(errorMessage)
                }
            }
        }
    }
    return Unit
    }
}
