/*
 * Sends an SMS verification code to the current user's phone and collects the code through
 * OneTimeCodeSimpleView. initData shows a message containing the formatted phone number.
 * processLogic builds one SmsActionReq, hides the view's extra options, wires the resend and
 * code-entered listeners, starts the countdown and sends the first code at once. setupView runs
 * ARouter injection, which fills scene and businessType from the intent extras, then observes
 * registerInfo.
 */
package com.galviza.jalrevo.account.ui.activity

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.ActivityResultHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.databinding.AcActivityAuthenticationOtpBinding
import com.galviza.jalrevo.account.ui.viewmodel.VerifyRegisterInfoViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeSimpleView
import com.galviza.jalrevo.custom_view.utils.colorInt
import account.api.coroutine.SendSmsV2Call
import app.ui.listeners.MultiTypeListener
import app.theme.ColorRes2
import app.event.EventPoster
import app.util.CommonUtils

@Route(path = "/account/AuthenticationOtp")
class AuthenticationOtpActivity : BaseMvvmActivity<VerifyRegisterInfoViewModel>() {

    // Filled in from the intent extras by ARouter injection
    @JvmField
    var scene = 0

    /**
     * Defaults to 24 and keeps that value when the intent has no "business_type" extra.
     */
    @JvmField
    var businessType: Int = 24

    /**
     * Set only by initViewBinding. Later methods use safe calls, so a null value skips their view
     * updates.
     */
    var binding: AcActivityAuthenticationOtpBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_authentication_otp, null, false)
        // The title bar is only checked for presence; the binding does not keep it.
        var id = ResourceIds.title_bar
        if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
            id = ResourceIds.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvMessage != null) {
                id = ResourceIds.viewOTC
                val viewOTC = ViewBindings.findChildViewById<OneTimeCodeSimpleView>(view, id)
                if (viewOTC != null) {
                    // The root must be a LinearLayout, or this cast throws.
                    return AcActivityAuthenticationOtpBinding(view as LinearLayout, tvMessage, viewOTC).also {
                        binding = it
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // The phone number comes from the application's current user, not from an intent extra.
        binding?.tvMessage?.text = getString(
            StringIds.ac_use_xx_to_get_code,
            CommonUtils.formatNumberAfterPrefix(BaseApplication.get().user.phoneNumber)
        )
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // businessType is copied when processLogic runs, so the request carries either the default
        // 24 or the injected "business_type" value if injection has already run.
        val smsReq = SmsActionReq()
        smsReq.businessType = businessType
        smsReq.phoneNo = EventPoster.getPhoneNumber()
        // Asks for a 4-digit code.
        smsReq.codeCount = 4
        binding?.viewOTC?.othersLayout?.visibility = View.GONE
        // The listener ignores its three arguments and reuses the same smsReq, so each resend
        // carries the same phone number, business type and code count as the first send.
        binding?.viewOTC?.setSendCodeListener { _, _, _ ->
            val model = viewModel
            val liveData = model.sendSmsResult
            // The request is stored on the LiveData before each run, so whatever observes
            // sendSmsResult can see the request that produced the result.
            liveData.requestData = smsReq
            AppToolkit.runLoadingRequest(model, SendSmsV2Call(smsReq, null), liveData, 0L)
        }
        binding?.viewOTC?.setCodeEnteredListener(MultiTypeListener(this, 17))
        // The countdown starts before the first request is issued, not when its result arrives.
        binding?.viewOTC?.startCountdown()
        val model = viewModel
        val liveData = model.sendSmsResult
        liveData.requestData = smsReq
        AppToolkit.runLoadingRequest(model, SendSmsV2Call(smsReq, null), liveData, 0L)
    }

    override fun setupView() {
        super.setupView()
        // Copies the "scene" and "business_type" extras into the fields through the generated
        // AuthenticationOtpActivity$$ARouter$$Autowired class.
        ARouter.getInstance().inject(this)
        viewModel.registerInfo?.observe(this, Observer(ActivityResultHandler(19, this, this)))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
