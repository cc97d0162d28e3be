/*
 * Collects a bank OTP. initView shows the passed message, attaches the close handling and the
 * input watcher, and disables confirm; initData then binds the bank details and the timer.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.callback.SwitchingTextWatcher
import app.ui.click.ClickDispatcher
import app.resourceids.ViewIds
import app.resources9.LayoutIds as Layouts
import app.view.setupEditText
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.core.R

class CheckBankOtpFragment : BaseVerifyFragment<PayVerifyViewModel>() {
    var message: String? = null

    val confirmButton: View? by lazy { rootView!!.findViewById<View>(ViewIds.tvConfirm) }
    val otpInput: AppCompatEditText? by lazy { rootView!!.findViewById<AppCompatEditText>(R.id.etOtp) }
    val messageView: TextView? by lazy { rootView!!.findViewById<TextView>(ViewIds.tvMessage) }
    val timerView: TextView? by lazy { rootView!!.findViewById<TextView>(R.id.tvTimer) }
    val hintIcon: ImageView? by lazy { rootView!!.findViewById<ImageView>(R.id.ivHint) }
    val logoView: ImageView? by lazy { rootView!!.findViewById<ImageView>(ViewIds.ivLogo) }

    override fun getLayoutId() = Layouts.core_fragment_check_bank_otp

    override fun initView(): Int {
        super.initView()
        message = arguments?.getString("extra_message")
        // With an empty or missing message, the text view keeps whatever text it already has.
        if (!TextUtils.isEmpty(message)) {
            messageView?.text = message
        }
        bindCloseListener(logoView)

        otpInput?.setupEditText(SwitchingTextWatcher(this@CheckBankOtpFragment, 8), null)

        // Confirm starts disabled, and its clicks go to ClickDispatcher with index 12.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(ClickDispatcher(this@CheckBankOtpFragment, 12))

        return 0
    }

    override fun initData() {
        // Bank details and the timer are bound in initData, after initView has set up the input.
        bindBankInfo(hintIcon, timerView)
    }

    companion object {
        /**
         * The message is the only argument passed in.
         */
        fun newInstance(message: String?) = CheckBankOtpFragment().apply {
            arguments = Bundle().apply { putString("extra_message", message) }
        }
    }
}
