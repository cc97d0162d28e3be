/*
 * Runs a one-second-step CountDownTimer whose behaviour depends on an integer mode, and it drives
 * countdown text, buttons, progress bars and end-of-countdown actions on several unrelated
 * screens. Each secondary constructor fixes some of the duration, mode and target type, and all of
 * them pass through the private constructor, which stores mode and target. On every tick and at
 * finish, a when on mode casts target to the matching type and updates it, so target's real type
 * must agree with mode. Any mode not listed falls into the RefundStubHolder branch. Callers still
 * start and cancel the timer through CountDownTimer itself.
 */
package app.credit

import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.TextView
import app.account.presenter.SignUpPresenter
import app.liveness.selfie.CaptureResultCode
import app.resources9.ResourceIds
import app.text.UtilHelpers
import app.theme.ColorRes2 as ColorRes
import app.transfer.ui.RefundStubHolder
import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq
import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountBaseFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment
import com.galviza.jalrevo.credit.ui.dialog.RepayRemindDialog
import com.galviza.jalrevo.credit.view.PhoneInstallmentLoanView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.InsuranceTakePhotoActivity
import com.galviza.jalrevo.valrebex.ui.activity.TakePhotoPictureCallback
import com.blankj.utilcode.util.SpanUtils
import java.util.concurrent.TimeUnit

class MultiPurposeCountDownTimer : CountDownTimer {
    companion object {
        /**
         * Both onTick and onFinish compare against these values; because they are private, callers
         * that pass a mode to the public constructors must use the same raw numbers.
         */
        private const val MODE_PHONE_INSTALLMENT_LOAN = 0
        private const val MODE_ADD_BANK_ACCOUNT = 1
        private const val MODE_SELFIE_CAPTURE = 2
        private const val MODE_UBA_OTP = 3
        private const val MODE_SIGN_UP_SUCCESS = 4
        private const val MODE_REPAY_REMIND = 5
        private const val MODE_INSURANCE_TAKE_PHOTO = 6
        private const val MODE_REFUND_STUB = 7
    }

    /**
     * Stored as Any and cast per mode, so a wrong pairing only fails with ClassCastException at
     * the first tick, not at construction.
     */
    private val target: Any
    private val mode: Int

    /**
     * The caller picks both mode and duration; target only has to be a KeyEvent.Callback here, but
     * it must still be the type that the chosen mode casts to.
     */
    constructor(mode: Int, millisInFuture: Long, target: KeyEvent.Callback) : this(
        millisInFuture,
        mode,
        target,
    )

    /**
     * Fixed 60-second countdown; the branches that cast target to a fragment are
     * MODE_ADD_BANK_ACCOUNT and MODE_UBA_OTP.
     */
    constructor(target: BaseFragment, mode: Int) : this(
        60000L,
        mode,
        target,
    )

    constructor(target: RefundStubHolder, millisInFuture: Long) : this(
        millisInFuture,
        MODE_REFUND_STUB,
        target,
    )

    constructor(target: SignUpSuccessActivity) : this(
        1500L,
        MODE_SIGN_UP_SUCCESS,
        target,
    )

    constructor(target: SelfieCaptureActivity) : this(
        30000L,
        MODE_SELFIE_CAPTURE,
        target,
    )

    constructor(target: InsuranceTakePhotoActivity) : this(
        6000L,
        MODE_INSURANCE_TAKE_PHOTO,
        target,
    )

    /**
     * Ticks every 1000 ms, so millisUntilFinished / 1000 in onTick gives the whole seconds left.
     */
    private constructor(millisInFuture: Long, mode: Int, target: Any)
            : super(millisInFuture, 1000L) {
        this.mode = mode
        this.target = target
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            MODE_PHONE_INSTALLMENT_LOAN -> {
                val view = target as PhoneInstallmentLoanView
                // Ignores millisUntilFinished; the view redraws from its own endTime instead.
                view.updateCountDown(view.endTime)
            }
            MODE_ADD_BANK_ACCOUNT -> {
                val fragment = target as AddBankAccountBaseFragment
                fragment.mModelSendSms.tvSendSms.isEnabled = false
                // Keeps the send-code button disabled while counting and shows the seconds left,
                // e.g. 59000 ms gives "59 s".
                fragment.mModelSendSms.tvSendSms.text = (millisUntilFinished / 1000).toString() + " s"
            }
            // These modes act only in onFinish.
            MODE_SELFIE_CAPTURE, MODE_SIGN_UP_SUCCESS -> {}
            MODE_UBA_OTP -> {
                val view = (target as CheckUbaBankAccountOTPFragment).resendView
                if (view != null) {
                    view.text = (millisUntilFinished / 1000).toString() + " S"
                }
            }
            MODE_REPAY_REMIND -> {
                // split the remaining time into hours, minutes and seconds of the current day
                val totalSeconds = millisUntilFinished / 1000
                // Days are dropped and only the time within the current day is shown, e.g.
                // 90061000 ms gives 90061 s, 1 day, 3661 s left in the day, 1 hour, 61 s, 1
                // minute, 1 second.
                val days = totalSeconds / 86400
                val secondsPerHour = 3600L
                val secondsOfDay = totalSeconds - days * secondsPerHour * 24
                val hours = secondsOfDay / secondsPerHour
                val rest = secondsOfDay - secondsPerHour * hours
                val secondsPerMinute = 60L
                val minutes = rest / secondsPerMinute
                val seconds = rest - secondsPerMinute * minutes
                // Values below 10 go through UtilHelpers.concatLongAndString with "0", and larger
                // ones are turned into text directly.
                val hourText = if (hours < 10L) UtilHelpers.concatLongAndString(hours, "0") else "" + hours
                val minuteText = if (minutes < 10L) UtilHelpers.concatLongAndString(minutes, "0") else "" + minutes
                val secondText = if (seconds < 10L) UtilHelpers.concatLongAndString(seconds, "0") else "" + seconds
                (target as RepayRemindDialog).setCountTime(hourText, minuteText, secondText)
            }
            MODE_INSURANCE_TAKE_PHOTO -> {
                val activity = target as InsuranceTakePhotoActivity
                (activity.countDownTextDelegate.value as TextView).text = (millisUntilFinished / 1000).toString() + "s"
                val bar = activity.progressBar
                if (bar != null) {
                    // Progress counts up the elapsed milliseconds against the 6000 ms set by this
                    // mode's constructor, e.g. 4000 ms left gives 2000.
                    bar.progress = (6000 - millisUntilFinished).toInt()
                }
            }
            else -> {
                // Minutes are not capped at 59, so 125000 ms shows 02:05 and 3700000 ms shows
                // 61:40.
                val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                val refundStubHolder = target as RefundStubHolder
                refundStubHolder.sendTimeText?.apply {
                    // Text is the refund info's remaining-time description, empty when absent,
                    // followed by mm:ss and coloured using sendTitleText's context; nothing
                    // happens when sendTimeText is null.
                    text = SpanUtils()
                        .append(refundStubHolder.refundInfo?.remainingTimeDesc ?: "")
                        .append(" " + String.format("%02d:%02d", minute, second))
                        .setForegroundColor(
                            ColorRes.ppColorPrimary.colorInt(
                                refundStubHolder.sendTitleText?.context
                            )
                        )
                        .create()
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            MODE_PHONE_INSTALLMENT_LOAN -> {
                val view = target as PhoneInstallmentLoanView
                // Stops the view's timer and redraws before the callback; the isCountDownFinished
                // flag makes onCountDownFinished run at most once even if finish is reached again.
                view.stopTimer()
                view.updateCountDown(view.endTime)
                if (!view.isCountDownFinished) {
                    view.isCountDownFinished = true
                    view.onCountDownFinished?.invoke()
                }
            }
            MODE_ADD_BANK_ACCOUNT -> {
                val fragment = target as AddBankAccountBaseFragment
                // Clears the tag and re-enables the button so that a new code can be requested.
                fragment.mModelSendSms.tvSendSms.tag = false
                fragment.mModelSendSms.tvSendSms.isEnabled = true
                fragment.mModelSendSms.tvSendSms.setText(ResourceIds.core_send_code)
            }
            MODE_SELFIE_CAPTURE -> {
                val activity = target as SelfieCaptureActivity
                // TimeOut is reported first, and then the activity's timeout timer is cancelled.
                SelfieCaptureActivity.handleCaptureState(activity, CaptureResultCode.TimeOut)
                activity.timeoutTimer?.cancel()
            }
            MODE_UBA_OTP -> {
                val fragment = target as CheckUbaBankAccountOTPFragment
                fragment.resendView?.isEnabled = true
                fragment.resendView?.setText(ResourceIds.core_resend)
            }
            // After 1500 ms, asks the presenter for the sign-up coupon, and skips this when the
            // presenter is null.
            MODE_SIGN_UP_SUCCESS -> {
                ((target as SignUpSuccessActivity).mPresenter as SignUpPresenter?)
                    ?.queryRegisterCoupon(SignUpSuccessCouponReq())
            }
            MODE_REPAY_REMIND -> (target as RepayRemindDialog).cancelCountDown()
            MODE_INSURANCE_TAKE_PHOTO -> {
                val activity = target as InsuranceTakePhotoActivity
                (activity.countDownTextDelegate.value as TextView).text = "5s"
                val bar = activity.progressBar
                if (bar != null) {
                    bar.progress = 0
                }
                val camera = activity.camera
                // isTakingPhoto is set before takePicture so that a second finish during a shot in
                // progress takes no further picture; without a camera nothing is taken and no
                // loading dialog shows.
                if (!activity.isTakingPhoto && camera != null) {
                    activity.isTakingPhoto = true
                    camera.takePicture(null, null, null, TakePhotoPictureCallback(activity, 0))
                    activity.showLoadingDialog(true)
                }
            }
            else -> {
                val refundStubHolder = target as RefundStubHolder
                refundStubHolder.sendTimeText?.apply {
                    text = SpanUtils()
                        .append(refundStubHolder.refundInfo?.remainingTimeDesc ?: "")
                        .append(" " + "00:00")
                        .setForegroundColor(
                            ColorRes.ppColorPrimary.colorInt(
                                refundStubHolder.sendTitleText?.context
                            )
                        )
                        .create()
                }
                // The listener, if any, is notified only after the text shows 00:00.
                refundStubHolder.listener?.onAdvancedCountDownEnd()
            }
        }
    }
}
