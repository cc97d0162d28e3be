/*
 * Handles OTP entry for a bank account. onCreate reads the OTP reference and an optional message
 * from the arguments that newInstance packs. setupViewModel shows that message, disables the
 * confirm and resend controls, installs the input watcher and click handlers, and starts a
 * countdown timer. onDestroy stops that timer. View properties are getters that look the view up
 * on every read, so they are null before the view exists.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText

import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel

import app.callback.SwitchingTextWatcher as AdapterItemClickListener

import app.credit.MultiPurposeCountDownTimer

import verifyhandlers.UbaOtpClickListener

import app.view.setupEditText

class CheckUbaBankAccountOTPFragment : BaseVerifyFragment<PayVerifyViewModel>() {
    var otpReference: String? = null

    var extraMessage: String? = null

    var countDownTimer: MultiPurposeCountDownTimer? = null

    /**
     * Each read looks the view up again, so these are null before the view exists
     * and a recreated view is picked up.
     */
    val confirmButton: View? get() = view?.findViewById<View>(R.id.confirm_button)
    /**
     * JvmName renames the generated getter so that it does not clash with the explicit
     * getResendView() method, which would otherwise have the same JVM signature.
     */
    @get:JvmName("getResendViewProperty") val resendView: TextView? get() = view?.findViewById<TextView>(R.id.tv_resend)
    val otpInput: AppCompatEditText? get() = view?.findViewById<AppCompatEditText>(R.id.et_otp_input)
    private val messageView: TextView? get() = view?.findViewById<TextView>(R.id.tv_message)
    private val titleView: TextView? get() = view?.findViewById<TextView>(R.id.bankNameTextView)
    private val iconView: ImageView? get() = view?.findViewById<ImageView>(R.id.iv_icon)
    private val closeIconView: ImageView? get() = view?.findViewById<ImageView>(R.id.iv_close_uba_dialog)

    @LayoutRes
    override fun getLayoutId4(): Int {
        return R.layout.core_fragment_check_bank_otp
    }

    /**
     * Binds the bank icon and name here; both views are null if the fragment has no view at this
     * point.
     */
    override fun getLayoutId(): Int {
        bindBankInfo(iconView, titleView)
        return 0
    }

    override fun initData() {
    }

    fun getResendView(): TextView? = resendView

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // TextUtils.isEmpty covers both null and "", and in either case the layout's own message
        // text is kept.
        if (!TextUtils.isEmpty(extraMessage)) {
            messageView?.text = extraMessage
        }
        resendView?.visibility = View.VISIBLE
        bindCloseListener(closeIconView)
        otpInput?.setupEditText(AdapterItemClickListener(this, 13), null)
        // Confirm and resend both start disabled.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(UbaOtpClickListener(this, 0))
        resendView?.setOnClickListener(UbaOtpClickListener(this, 1))
        resendView?.isEnabled = false
        // Cancels any earlier timer before replacing it, so a second setupViewModel call does not
        // leave two timers running.
        countDownTimer?.cancel()
        countDownTimer = MultiPurposeCountDownTimer(this, 3).apply { start() }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; a missing argument leaves the
        // field null.
        otpReference = arguments?.getString("otp_reference")
        extraMessage = arguments?.getString("extra_message")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer was built with a reference to this fragment. Cancelling it and clearing the
        // field stops ticks after destroy and drops that reference.
        countDownTimer?.cancel()
        countDownTimer = null;
    }

    companion object {
        /**
         * A null message is stored as null and results in no message being shown.
         */
        fun newInstance(otpReference: String, message: String?): CheckUbaBankAccountOTPFragment {
            return CheckUbaBankAccountOTPFragment().apply {
                val arguments = Bundle()
                arguments.putString("otp_reference", otpReference)
                arguments.putString("extra_message", message)
                setArguments(arguments)
            }
        }
    }
}
