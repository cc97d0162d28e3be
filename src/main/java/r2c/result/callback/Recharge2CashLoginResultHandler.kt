/*
 * Turns the results of the two login-page requests into UI changes, choosing by the mode given at
 * construction. Mode 0 handles sending the SMS code: on success it starts a one-minute countdown,
 * and on failure it shows the resend state. Any other mode handles the login itself, returning
 * RESULT_OK and closing the page on success, or showing the server message on failure. Loading
 * states show the loading dialog, and finished or failed results hide it.
 */
package r2c.result.callback

import android.app.Activity
import android.os.SystemClock
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.resources2.StringResources
import app.task.TaskRunnable
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.teller.databinding.QtActivityR2cLoginBinding
import com.galviza.jalrevo.util.ToastUtils

class Recharge2CashLoginResultHandler(
    private val hostView: Recharge2CashLoginActivity,
    private val activity: Recharge2CashLoginActivity,
    private val mode: Int
) : Function1<ResultState<*>, Unit> {
    override fun invoke(result: ResultState<*>) {
        when (mode) {
            0 -> when (result) {
                is LoadingState -> {
                    hostView.showLoadingDialog(true, true)
                }
                is SuccessResult<*> -> {
                    hostView.showLoadingDialog(false, true)
                    val value = result.data as CommonResult
                    if (value.isSuccess()) {
                        showContextToast(
                            activity,
                            CommonUtils.getStringById(StringResources.qt_airtime_str_send_successfully)
                        )
                        // elapsedRealtime is monotonic, so the deadline ignores changes to the
                        // wall clock; for example, at 120000 ms the deadline becomes 180000 ms.
                        activity.timerValue = SystemClock.elapsedRealtime() + Recharge2CashConstants.ONE_MIN
                        val runnable = TaskRunnable(activity, 22)
                        // The task is posted 500 ms later on the activity's UI handler, not run at
                        // once.
                        activity.getUIHandler().postDelayed(runnable, 500L)
                    } else {
                        // A failed send puts the page back in its resend state and shows the
                        // server message.
                        Recharge2CashLoginActivity.showResendCodeState(activity)
                        showContextToast(activity, value.respMsg)
                    }
                }

                is ErrorResult -> {
                    hostView.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            else -> when (result) {
                is LoadingState -> {
                    hostView.showLoadingDialog(true, true)
                }
                is SuccessResult<*> -> {
                    hostView.showLoadingDialog(false, true)
                    val value = result.data as CommonResult
                    if (value.isSuccess()) {
                        showContextToast(activity, "Login Successfully")
                        // RESULT_OK is set before finish, so the launcher that opened this page
                        // receives a success result.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        // A failed login writes the server message into tvError and makes it
                        // visible.
                        val binding = activity.binding as QtActivityR2cLoginBinding?
                        binding?.tvError?.text = value.respMsg
                        val binding2 = activity.binding as QtActivityR2cLoginBinding?
                        if (binding2 != null) {
                            setVisibleOrGone(binding2.tvError, true)
                        }
                    }
                    // The button's loading state is cleared after every login response, whether
                    // the login passed or failed.
                    val binding = activity.binding as QtActivityR2cLoginBinding?
                    binding?.btnLogin?.setLoading(false)
                }
                is ErrorResult -> {
                    hostView.showLoadingDialog(false, true)
                    showContextToast(activity, result.error)
                    // Network errors also clear the button's loading state, so it does not stay
                    // spinning.
                    val binding = activity.binding as QtActivityR2cLoginBinding?
                    binding?.btnLogin?.setLoading(false)
                }
            }
        }
    }
}
