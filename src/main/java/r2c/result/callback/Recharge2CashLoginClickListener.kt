/*
 * Handles two buttons on the code-login page, chosen by mode. Mode 0 resends the SMS code, but
 * only while the resend option is shown. Any other mode checks the typed code, marks the login
 * button as loading and sends a login request whose result arrives in loginLiveData.
 * Recharge2CashLoginResultHandler later clears that loading state.
 */
package r2c.result.callback

import android.text.TextUtils
import android.view.View
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import app.viewmodel.Recharge2CashLoginAction
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.MTNLoginReq
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashLoginViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityR2cLoginBinding

class Recharge2CashLoginClickListener(
    private val activity: Recharge2CashLoginActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Clicks made while the resend option is not shown do nothing, and are not
                // tracked.
                if (activity.resendCodeShown) {
                    activity.sendOtpRequest()
                    StatisticsUtil.getInstance().trackClick("RechargeToCashLoginPage_ResendCodeButton")
                }
            }
            else -> {
                // Rapid repeat clicks leave before any work, including the tracking at the end.
                if (CommonUtils.isRapidClick()) {
                    return
                }
                val binding = activity.binding as QtActivityR2cLoginBinding?
                if (TextUtils.isEmpty(binding?.airtimeSmsEdit?.text.toString())) {
                    val errorBinding = activity.binding as QtActivityR2cLoginBinding?
                    if (errorBinding != null) {
                        setVisibleOrGone(errorBinding.tvError, true)
                    }
                } else {
                    val buttonBinding = activity.binding as QtActivityR2cLoginBinding?
                    buttonBinding?.btnLogin?.setLoading(true)
                    // The request pairs the typed code with the activity's number, and uses the
                    // provider's billerName as its code.
                    val req = MTNLoginReq()
                    val codeBinding = activity.binding as QtActivityR2cLoginBinding?
                    req.msgCode = codeBinding?.airtimeSmsEdit?.text.toString()
                    req.phone = activity.phoneNumber
                    req.code = activity.provider?.billerName
                    val viewModel = activity.viewModel as Recharge2CashLoginViewModel
                    AppToolkit.runRequest(viewModel, Recharge2CashLoginAction(req, null), viewModel.loginLiveData, 0L, false, false, 28)
                }
                // The login click is tracked on every non-rapid click, whether or not the code was
                // empty.
                StatisticsUtil.getInstance().trackClick("RechargeToCashLoginPage_LogInButton")
            }
        }
    }
}
