package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.credit.MultiPurposeCountDownTimer
import app.resources7.LayoutIds
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.MobileInstallmentCardData
import com.galviza.jalrevo.credit.databinding.CsClPhoneInstallmentLoanLayoutBinding
import com.mikepenz.iconics.view.IconicsTextView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The phone installment card: device, outstanding amounts, repayment cycle amounts, reminders and
 * the temporary-unlock countdown. It inflates its layout into itself, so this view is the
 * binding's root. The lock countdown runs to the card's expireTime and then calls the listener
 * set with [setOnUnlockCountDownFinished] once.
 */
class PhoneInstallmentLoanView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, LayoutIds.cs_cl_phone_installment_loan_layout, this)
    }

    /** Declared below the init block, so the layout is inflated before its views are looked up. */
    val binding: CsClPhoneInstallmentLoanLayoutBinding = bindViews()

    /** When the temporary unlock ends (epoch millis); 0 when the card has none. */
    var endTime: Long = 0L

    /** Set when the countdown has reached its end and the listener ran. */
    var isCountDownFinished: Boolean = false

    /** Runs once when the countdown ends. */
    var onCountDownFinished: (() -> Any?)? = null

    private var timer: MultiPurposeCountDownTimer? = null

    fun setOnUnlockCountDownFinished(listener: (() -> Any?)?) {
        onCountDownFinished = listener
    }

    /**
     * Binds the card's countdown: with an expireTime still ahead the countdown (re)starts to it,
     * otherwise it stops and shows zero.
     */
    fun bindCardData(data: MobileInstallmentCardData?) {
        val expireTime = data?.expireTime ?: 0L
        val remaining = expireTime - System.currentTimeMillis()
        if (expireTime != endTime) {
            isCountDownFinished = false
        }
        endTime = expireTime
        stopTimer()
        updateCountDown(endTime)
        if (remaining > 0) {
            timer = MultiPurposeCountDownTimer(0, remaining, this).also { it.start() }
        }
    }

    /** Shows the minutes and seconds left until [endTime] (zero once it has passed). */
    fun updateCountDown(endTime: Long) {
        val left = (endTime - System.currentTimeMillis()).coerceAtLeast(0L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        binding.tvHintSecond.text = String.format(Locale.ENGLISH, "%02d", minutes)
        binding.tvHintThird.text = String.format(Locale.ENGLISH, "%02d", seconds)
    }

    /**
     * Shows the time left of the penalty exemption ([expireTime], epoch millis) as hours, minutes
     * and seconds; hidden when there is none.
     */
    fun updateUnlockCountdown(expireTime: Long?) {
        val view = binding.tvValueFourth
        if (expireTime == null || expireTime <= 0L) {
            view.visibility = View.GONE
            return
        }
        val left = (expireTime - System.currentTimeMillis()).coerceAtLeast(0L)
        val hours = TimeUnit.MILLISECONDS.toHours(left)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60
        view.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        view.visibility = View.VISIBLE
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /** Stops the countdown, so a recycled card stops ticking for the item it showed before. */
    fun cancelCountDown() {
        stopTimer()
        endTime = 0L
    }

    /** [text] when it is non-empty, otherwise the string [resId]. */
    fun resolveText(resId: Int, text: String?): String =
        if (!text.isNullOrEmpty()) text else context.getString(resId)

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    private fun <T : View> required(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * Every lookup is required: a missing id throws NullPointerException naming it, when the view
     * is constructed.
     */
    private fun bindViews(): CsClPhoneInstallmentLoanLayoutBinding = CsClPhoneInstallmentLoanLayoutBinding(
        this,
        required<LinearLayout>(R.id.llMobileInstallmentTop),
        required<TextView>(R.id.tvBrand),
        required<TextView>(R.id.tvMobilePriceLabel),
        required<LinearLayout>(R.id.llMobileInstallmentBody),
        required<ImageView>(R.id.ivLockTint),
        required<ImageView>(R.id.ivBrand),
        required<ImageView>(R.id.ivLock),
        required<ImageView>(R.id.ivLockSecond),
        required<ImageView>(R.id.ivExemptionBadge),
        required<ImageView>(R.id.ivDeviceActive),
        required<ImageView>(R.id.ivReminderBackground),
        required<ImageView>(R.id.ivRefreshLockTime),
        required<ConstraintLayout>(R.id.clMobileInstallment),
        required<ConstraintLayout>(R.id.layoutDeviceInfo),
        required<LinearLayout>(R.id.llExpireTime),
        required<LinearLayout>(R.id.llDailyPayment),
        required<LinearLayout>(R.id.llWeeklyPayment),
        required<LinearLayout>(R.id.llMonthlyPayment),
        required<LinearLayout>(R.id.llRepaymentReminder),
        required<LinearLayout>(R.id.llExemption),
        required<RelativeLayout>(R.id.rlDeviceActive),
        required<TextView>(R.id.tvCurrentOutstandingAmount),
        required<TextView>(R.id.tvTotalOutstandingAmount),
        required<TextView>(R.id.tvDailyPaymentAmount),
        required<TextView>(R.id.tvWeeklyPaymentAmount),
        required<TextView>(R.id.tvMonthlyPaymentAmount),
        required<TextView>(R.id.tvAmountSixth),
        required<TextView>(R.id.tvAmountSeventh),
        required<AppCompatTextView>(R.id.tvDailyPaymentTitle),
        required<AppCompatTextView>(R.id.tvWeeklyPaymentTitle),
        required<AppCompatTextView>(R.id.tvMonthlyPaymentTitle),
        required<TextView>(R.id.tvCurrentOutstandingTitle),
        required<TextView>(R.id.tvTotalOutstandingTitle),
        required<TextView>(R.id.tvDeviceActiveTime),
        required<TextView>(R.id.tvExemptionCountdown),
        required<TextView>(R.id.tvValueFifth),
        required<TextView>(R.id.tvValueSixth),
        required<TextView>(R.id.tvValueSeventh),
        required<AppCompatTextView>(R.id.btnRepay),
        required<AppCompatTextView>(R.id.btnUnlock),
        required<AppCompatTextView>(R.id.tvButtonThird),
        required<IconicsTextView>(R.id.iconicsTvArrow),
        required<TextView>(R.id.tvPhoneInstallmentTips),
        required<TextView>(R.id.tvExemptionTips),
        required<TextView>(R.id.tvRepaymentReminder),
        required<TextView>(R.id.tvExpireTitle),
        required<TextView>(R.id.tvExpireMinute),
        required<TextView>(R.id.tvExpireSecond),
        required<TextView>(R.id.tvExpireColon),
        required<View>(R.id.dividerLine)
    )
}
