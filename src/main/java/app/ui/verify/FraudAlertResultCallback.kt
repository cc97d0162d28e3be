/*
 * Reacts to request states for the fraud alert: a loading state shows the fragment's loading
 * dialog, and a success or error hides it. In mode 0, a success whose CommonResult reports
 * isSuccess goes on with payment by passing the token, or an empty string, to verifyPayMethod with
 * code 30. A failed result or an error leaves the alert open. In any other mode, both success and
 * error finish the payment activity.
 */
package app.ui.verify

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.ui.fragment.verify.CheckFraudAlertFragment

class FraudAlertResultCallback(
    val fragment: CheckFraudAlertFragment,
    val verifyFragment: CheckFraudAlertFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        if (mode == 0) {
            // The value must be a ResultState, or the cast fails; a state other than the three
            // handled kinds throws NoWhenBranchMatchedException, and in mode 0 the success data
            // must be a CommonResult.
            when (val state = it as ResultState<*>) {
                is SuccessResult<*> -> {
                    fragment.showLoadingDialog(false, true)
                    if ((state.data as CommonResult).isSuccess) {
                        verifyFragment.payVerificationCallback?.verifyPayMethod(verifyFragment.token ?: "", 30)
                    }
                }
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            when (val state = it as ResultState<*>) {
                is SuccessResult<*> -> {
                    fragment.showLoadingDialog(false, true)
                    verifyFragment.payVerificationActivity?.finish()
                }
                is LoadingState -> {
                    fragment.showLoadingDialog(true, true)
                }
                is ErrorResult -> {
                    fragment.showLoadingDialog(false, true)
                    verifyFragment.payVerificationActivity?.finish()
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
