package verifyhandlers

import android.view.View
import app.bridge.NetworkClients
import app.callback.ResponseObserver2
import com.galviza.jalrevo.core.bean.req.FundSendOtpReq
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Clicks of [CheckUbaBankAccountOTPFragment]: kind 0 confirms the typed OTP together with the
 * page's OTP reference (verify method 13, the step that shows this page); any other kind asks for
 * a new OTP and restarts the resend countdown.
 */
class UbaOtpClickListener(
    private val fragment: CheckUbaBankAccountOTPFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.payVerificationCallback?.verifyPayMethodWithReference(
                fragment.otpInput?.text?.toString(),
                13,
                fragment.otpReference
            )
            else -> {
                // Disabled at once so repeated taps send no further requests; the countdown
                // enables it again when it ends.
                fragment.getResendView()?.isEnabled = false
                fragment.countDownTimer?.start()
                val request = FundSendOtpReq()
                request.reference = fragment.otpReference
                NetworkClients.service.fundSendOtp(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResponseObserver2(fragment) { error, _ ->
                        // A failed request shows its message and lets the user ask again at once.
                        if (error != null) {
                            ToastUtils.showLong(error)
                            fragment.countDownTimer?.cancel()
                            fragment.getResendView()?.isEnabled = true
                        }
                    })
            }
        }
    }
}
