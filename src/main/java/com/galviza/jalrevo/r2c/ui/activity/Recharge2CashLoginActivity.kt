/*
 * Runs the OTP login step for selling airtime for cash. Provider and phone number are injected
 * from the launching intent, and a code is requested without user action once the page logic
 * starts. View-model results are passed to Recharge2CashLoginResultHandler instances and button
 * taps to Recharge2CashLoginClickListener instances. Both use tag 0 for sending the OTP and 1 for
 * login. The public @JvmField fields let the generated injector and these helper classes reach the
 * activity's state directly.
 */
package com.galviza.jalrevo.r2c.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.req.SendRecharge2CashOTPReq
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderV2Rsp
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashLoginViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityR2cLoginBinding
import com.blankj.utilcode.util.SpanUtils
import r2c.result.callback.Recharge2CashLoginClickListener
import r2c.result.callback.Recharge2CashLoginResultHandler
import app.util.CommonUtils
import app.resources2.StringResources
import app.theme.ColorRes2 as ColorAttrs
import app.view.setupEditText

class Recharge2CashLoginActivity :
        BaseMvvmVBActivity<Recharge2CashLoginViewModel, QtActivityR2cLoginBinding>() {

    /**
     * Set from the "extra_data" parcelable when setupView injects. When it is null, the logo and
     * tips text are left untouched.
     */
    @JvmField
    var provider: Recharge2CashProviderV2Rsp? = null

    /**
     * Set from the "PHONE_NUM" extra, keeping its current value when that extra is missing. It is
     * sent as-is, possibly null, in each OTP request.
     */
    @JvmField
    var phoneNumber: String? = null

    /**
     * Cleared by every OTP request and set again when showResendCodeState restyles the resend
     * button.
     */
    @JvmField
    var resendCodeShown: Boolean = false
    @JvmField
    var timerValue: Long = 0L

    override fun initData() {
        // Any login result reactivates the resend button. A login error only reveals the error
        // text, which typing in the code field hides again.
        viewModel.loginResult?.observe(this) {
            showResendCodeState(this)
        }
        viewModel.loginError?.observe(this) {
            binding?.tvError?.visibility = View.VISIBLE
        }
        // The two handlers differ only by their integer tag, which matches the tag on the
        // corresponding click listener in setupView.
        val sendOtpHandler = Recharge2CashLoginResultHandler(this, this, 0)
        viewModel.sendOtpLiveData.observe(this) { sendOtpHandler(it) }
        val loginHandler = Recharge2CashLoginResultHandler(this, this, 1)
        viewModel.loginLiveData.observe(this) { loginHandler(it) }
    }

    override fun initStatusBar() {
        initStatusBar(ColorAttrs.ppColorBackgroundLight.colorInt(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every pending callback and message on the UI handler, so nothing delayed on it
        // runs after the activity is gone.
        getUIHandler().removeCallbacksAndMessages(null)
    }

    override fun processLogic(bundle: Bundle?) {
        sendOtpRequest()
    }

    /**
     * Used for the first request and for resends alike. It resets the resend flag and builds the
     * request from phoneNumber and the provider's billerName, either of which may be null.
     */
    fun sendOtpRequest() {
        resendCodeShown = false
        var bizData = SendRecharge2CashOTPReq()
        bizData.phone = phoneNumber
        bizData.code = provider?.billerName
        viewModel.sendRecharge2CashOtp(bizData)
    }

    override fun setupView() {
        super.setupView()
        // Must run before the provider block below, because provider and phoneNumber are only
        // filled by this injection.
        ARouter.getInstance().inject(this)
        provider?.let {
            CommonUtils.loadRemoteImage(binding?.airtimeProviderLogo, it.billerIcon)
            binding?.let { viewBinding ->
                val tips = SpanUtils().append(getString(StringResources.qt_airtime_str_sms_tips_2, it.billerName))
                // Produces the formatted phone number, a space, then the provider's SMS tip, all
                // tinted in the primary text colour.
                viewBinding.airtimeTips.text = ScreenHelpers.appendJoined(" ", CommonUtils.addPhone(phoneNumber), tips)
                        .setForegroundColor(ColorAttrs.ppColorTextPrimary.colorInt(this))
                        .create()
            }
        }
        // Editing the code hides any error left by a failed login.
        binding?.airtimeSmsEdit?.setupEditText({ binding?.tvError?.visibility = View.GONE }, null)
        binding?.airtimeResendCode?.setOnClickListener(Recharge2CashLoginClickListener(this, 0))
        binding?.airtimeLogin?.setOnClickListener(Recharge2CashLoginClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INT = 0

        // Lets the user request a new code once the current one can be resent
        @JvmStatic
        fun showResendCodeState(activity: Recharge2CashLoginActivity) {
            // The flag is set before the button text and colour change, so it is true from this
            // point even if the binding is null.
            activity.resendCodeShown = true
            activity.binding?.airtimeResendCode?.text = activity.getString(StringResources.qt_airtime_str_resend_code)
            activity.binding?.airtimeResendCode?.setTextColor(ColorAttrs.ppColorPrimary.colorInt(activity))
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun inflateBinding(): QtActivityR2cLoginBinding {
        return QtActivityR2cLoginBinding.inflate(layoutInflater)
    }
}
