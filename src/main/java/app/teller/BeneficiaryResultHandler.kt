/*
 * Turns the result states of two calls on the edit beneficiary screen into UI feedback, with kind
 * choosing the branch in invoke. Kind 0 handles a customer id check. A loading state opens the
 * loading dialog. A success closes it and then either saves the beneficiary when a full name is
 * present or puts an error on the input. An error closes it and shows a toast. Any other kind
 * reports a common result through the activity's result snackbar. The dialog is driven through
 * view and everything else through activity.
 */
package app.teller

import android.text.TextUtils
import app.resources2.StringResources
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.CheckCustomerIdRsp
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity
import com.galviza.jalrevo.util.ToastUtils

class BeneficiaryResultHandler(
    val view: EditBeneficiaryActivity,
    val activity: EditBeneficiaryActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(resultState: Any?) {
        when (kind) {
            0 -> {
                // The type argument of this cast is unchecked, so a wrong payload only fails at
                // the data cast below, which also throws when a success carries null data.
                val resultState = resultState as ResultState<CheckCustomerIdRsp?>
                if (resultState is LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (resultState is SuccessResult<CheckCustomerIdRsp?>) {
                    view.showLoadingDialog(false, true)
                    val checkCustomerIdRsp = resultState.data as CheckCustomerIdRsp
                    if (checkCustomerIdRsp.isSuccess) {
                        // When the check succeeds but carries no bean, nothing is shown after the
                        // dialog closes.
                        checkCustomerIdRsp.data?.let { checkCustomerIdBean ->
                            if ("13" == activity.type) {
                                val accountName = if (TextUtils.isEmpty(checkCustomerIdBean.fullName)) {
                                    if (activity.customerIdInputLayout != null) activity.customerIdInputLayout!!.number else ""
                                } else {
                                    checkCustomerIdBean.fullName
                                }
                                checkCustomerIdBean.fullName = accountName
                            }
                            // A non-empty full name counts as verified: a success snackbar with an
                            // empty message is shown before saveBeneficiary.
                            if (!TextUtils.isEmpty(checkCustomerIdBean.fullName)) {
                                EditBeneficiaryActivity.showResultSnackbar(activity, true, "")
                                activity.saveBeneficiary()
                            } else {
                                val hintStr = activity.hintText(activity.paymentItem)
                                // available chooses between the unverified and invalid messages,
                                // and both embed the hint for the current payment item.
                                if (checkCustomerIdBean.available) {
                                    val errorStr = activity.getString(StringResources.qt_msg_customer_id_unverified, hintStr)
                                    // customerIdInputLayout is dereferenced with !!, so this branch
                                    // needs the input to exist.
                                    activity.customerIdInputLayout!!.setErrorMessage(errorStr)
                                    EditBeneficiaryActivity.showResultSnackbar(activity, false, errorStr)
                                } else {
                                    val errorStr = activity.getString(StringResources.qt_msg_customer_id_invalid, hintStr)
                                    activity.customerIdInputLayout!!.setErrorMessage(errorStr)
                                    EditBeneficiaryActivity.showResultSnackbar(activity, false, errorStr)
                                }
                            }
                        }
                    } else {
                        // A response that is not successful only toasts its message, with no
                        // snackbar.
                        ToastUtils.showLong(checkCustomerIdRsp.respMsg)
                    }
                } else if (resultState is ErrorResult) {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(resultState.error)
                }
            }
            else -> {
                val resultState = resultState as ResultState<CommonResult?>
                if (resultState is LoadingState) {
                    view.showLoadingDialog(true, true)
                } else if (resultState is SuccessResult<CommonResult?>) {
                    view.showLoadingDialog(false, true)
                    val commonResult = resultState.data as CommonResult
                    if (commonResult.isSuccess) {
                        EditBeneficiaryActivity.showResultSnackbar(activity, true, commonResult.respMsg)
                    } else {
                        EditBeneficiaryActivity.showResultSnackbar(activity, false, commonResult.respMsg)
                    }
                } else if (resultState is ErrorResult) {
                    view.showLoadingDialog(false, true)
                    // Unlike kind 0, the error goes to a failing snackbar rather than a toast.
                    EditBeneficiaryActivity.showResultSnackbar(activity, false, resultState.error)
                }
            }
        }
    }
}
