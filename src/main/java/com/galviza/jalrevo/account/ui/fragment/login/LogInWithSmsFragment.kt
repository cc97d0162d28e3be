/*
 * Runs the SMS one-time-code step of login. It asks the presenter for a code as soon as it is set
 * up, shows where the code was sent, and turns a verified code into the next login step. Presenter
 * callbacks (handleSendSmsResult, onSmsTokenReceived, onGetSmsTokenFail) update the OTP view in
 * binding and the message line above it. A code can also reach that view from an EventBus event
 * while the fragment is resumed, or from a USSD response after a permission is granted. Most
 * shared state lives in the hosting LogInActivity, reached through loginActivity.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithSmsBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.auth.ui.ActionDispatcher
import app.account.presenter.LoginPresenter
import app.account.res.DrawableRes2
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import logging.Logger2
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.showInfoToast
import app.view.showToastDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class LogInWithSmsFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View,
    EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback {

    /**
     * Read from the "_identify_verify" argument. If this or extraInfo is true, onSmsTokenReceived
     * goes through identity verification before the PIN step.
     */
    private var identifyVerify = false
    private var extraInfo = false
    /**
     * When non-empty, code requests pass this e-mail with mode 3 instead of DEFAULT_VALUE, and
     * initOtcView leaves the message line for handleSendSmsResult to fill.
     */
    private var email: String? = null
    var navController: NavController? = null
    /**
     * Null until createViewBinding runs. Every view access uses ?. so it is skipped while this is
     * null.
     */
    var binding: AcFragmentLoginWithSmsBinding? = null
    private var ussdCode: String? = null
    private var simSlot = 0
    var isInitialized = false
    /** Whether the leave-OTP retention dialog has been shown once on this page (LogInActivity.onBackPressed). */
    var retentionShown = false

    companion object {
        /**
         * Mode sent to getSmsCode when no e-mail is set; with an e-mail the mode is 3 instead.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // Inflated without attaching to parent. The binding is kept in the field so the rest of
        // the fragment can reach the OTP view.
        val view = inflater.inflate(LayoutIds.ac_fragment_login_with_sms, parent, false)
        val binding = AcFragmentLoginWithSmsBinding.bind(view)
        this.binding = binding
        return binding
    }

    override fun initData() {
        super.initData()
        // Resend path. The send button is disabled before the request, and handleSendSmsResult
        // enables it again only on failure.
        binding?.viewOTC?.sendCodeListener = OnSendCodeListener { _, _, _ ->
            updateSendSmsButton(false)
            // TextUtils.isEmpty treats null and "" alike. So with no e-mail the call passes null
            // and DEFAULT_VALUE, and with any e-mail it passes that address and 3; the last
            // argument is 2 either way.
            presenter?.getSmsCode(
                phoneNumber,
                if (TextUtils.isEmpty(email)) null else email,
                if (TextUtils.isEmpty(email)) DEFAULT_VALUE else 3,
                2
            )
        }
        // A complete code is checked through the presenter's checkSmsCode (with the OTP view's
        // security e-mail); the token comes back to onSmsTokenReceived.
        binding?.viewOTC?.setCodeEnteredListener(ActionDispatcher(this, 0))
        updateSendSmsButton(false)
        // The first code is requested right away during initData, without waiting for a tap on
        // send.
        presenter?.getSmsCode(
            phoneNumber,
            if (TextUtils.isEmpty(email)) null else email,
            if (TextUtils.isEmpty(email)) DEFAULT_VALUE else 3,
            2
        )
        // initOtcView runs one second after setup, posted on the UI handler. onDestroyView clears that
        // handler, so a pending run never touches a view that is gone.
        getUIHandler().postDelayed(
            { initOtcView() }, 1000L
        )
    }

    override fun setupViewModel(): Int {
        // Missing arguments fall back to false and null, so a fragment opened without a bundle
        // takes the plain path straight to navigateToSetPin.
        identifyVerify = arguments?.getBoolean("_identify_verify") ?: false
        extraInfo = arguments?.getBoolean("_extra_info") ?: false
        email = arguments?.getString("_email")
        // Used later by onGetSmsTokenFail and navigateToSetPin.
        navController = NavHostFragment.findNavController(this)
        binding?.titleBar?.backIcon?.setOnClickListener {
            // The back icon ends the whole activity, not just this step. The isFinishing check
            // avoids a second finish call.
            if (!requireActivity().isFinishing) requireActivity().finish()
        }
        binding?.tvChangeMobile?.setOnClickListener {
            loginActivity?.goBack("")
        }
        binding?.titleBar?.contactUsIcon?.setOnClickListener {
            app.account.login.ActionClickListener(4).onClick(it)
        }
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return LoginPresenter()
    }

    fun initOtcView(): Int {
        // With an e-mail set, the phone-number message is skipped.
        if (TextUtils.isEmpty(email)) showCodeSentMessage()
        binding?.viewOTC?.let {
            val mobileNumber = loginActivity?.fullMobileNumber
            it.mobileNumber = mobileNumber
            it.defaultSmsIndex = 13
            it.requestOtc(13, mobileNumber, false)
        }
        return 0
    }

    /**
     * Branches first on success, then on whether the server really sent the code, then on
     * req.voiceSms. A value of 3 shows the e-mail text, 2 shows the WhatsApp text and 4 changes
     * nothing. Any other value shows a toast, and 0 also shows the phone-number text.
     */
    override fun handleSendSmsResult(req: SmsActionReq, response: SendSmsNewV2Rsp) {
        if (response.isSuccess) {
            if (req.voiceSms == 0) {
                try {
                    // The SMS Retriever is started only for voiceSms 0. If it fails to start, the
                    // exception is caught here and the rest of the result handling still runs.
                    SmsRetriever.getClient(requireContext()).startSmsRetriever()
                } catch (ex: Exception) {
                }
            }
            val data = response.data
            if (data != null) {
                // countdownSeconds is turned into milliseconds, so 45 gives 45000. When there is
                // no data, the timeout is 60000 ms.
                binding?.viewOTC?.setOtcTimeout(data.countdownSeconds * 1000)
            } else binding?.viewOTC?.setOtcTimeout(60000)
            // The code was not actually sent: only the e-mail hint is refreshed
            if (data != null && !data.realSend) {
                // When nothing was really sent, only mode 3 rewrites the message. Other modes keep
                // the current text and show no toast.
                if (req.voiceSms == 3) {
                    binding?.tvMessage?.text =
                        SpanUtils().append(getString(StringIds.ac_msg_verification_code_sent_to_email))
                            .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                                activity))
                            .append(" " + req.securityEmail + ".")
                            .setFontFamily("sans-serif-medium")
                            .setForegroundColor(colorInt(ColorRes2.ppColorPrimary,
                                requireContext()))
                            .appendLine()
                            .append(getString(StringIds.ac_msg_please_take_alook))
                            .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                                requireContext()))
                            .create()
                }
                return
            }
            if (req.voiceSms == 3) {
                val securityEmail = req.securityEmail
                activity?.let {
                    showInfoToast(
                        it,
                        AppCommonUtils.getOtpSentTips(
                            req.voiceSms,
                            req.phoneNo,
                            securityEmail
                        )
                    )
                }
                binding?.tvMessage?.text =
                    SpanUtils().append(getString(StringIds.ac_msg_verification_code_sent_to_email))
                        .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                            requireContext()))
                        .append(" $securityEmail.")
                        .setFontFamily("sans-serif-medium")
                        .setForegroundColor(colorInt(ColorRes2.ppColorPrimary,
                            requireContext()))
                        .appendLine()
                        .append(getString(StringIds.ac_msg_please_take_alook))
                        .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                            requireContext()))
                        .create()
            } else if (req.voiceSms == 2) {
                activity?.let {
                    showInfoToast(
                        it,
                        AppCommonUtils.getOtpSentTips(
                            req.voiceSms,
                            req.phoneNo,
                            null
                        )
                    )
                }
                binding?.tvMessage?.text =
                    SpanUtils().append("A verification code has been sent to your WhatsApp ")
                        .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                            requireContext()))
                        .append(CommonUtils.formatNumberAfterPrefix(req.phoneNo))
                        .setFontFamily("sans-serif-medium")
                        .setForegroundColor(colorInt(ColorRes2.ppColorPrimary,
                            requireContext()))
                        .appendLine()
                        .append(getString(StringIds.ac_msg_please_take_alook))
                        .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                            requireContext()))
                        .create()
            } else if (req.voiceSms == 4) {

            } else {
                if (req.voiceSms == 0) {
                    showCodeSentMessage()
                }
                activity?.let {
                    showInfoToast(
                        it,
                        AppCommonUtils.getOtpSentTips(
                            req.voiceSms,
                            req.phoneNo,
                            null
                        )
                    )
                }
            }
        } else {
            // On failure the send button is enabled again so the user can ask for another code.
            updateSendSmsButton(true)
            // One response code, compared ignoring case, hides the OTP views and shows the message
            // inline. Any other failure shows a toast dialog instead.
            if ("CFRONT_500001".equals(response.getRespCode(), ignoreCase = true)) {
                binding?.viewOTC?.hideOtcViews()
                showErrorMessage(response.getRespMsg())
            } else {
                activity?.let {
                    it.showToastDialog(
                        response.getRespMsg()
                    )
                }
            }
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    /**
     * A null bean or an empty token ends here with nothing changed.
     */
    override fun onSmsTokenReceived(bean: SmsActionRsp.DataBean?) {
        if (bean == null || TextUtils.isEmpty(bean.getSmsToken())) {
            return
        }
        // The token and its lifetime are stored on the activity before the input is cleared and
        // navigation starts.
        loginActivity?.saveSmsToken(bean.getEffectiveSeconds(), bean.getSmsToken())
        binding?.viewOTC?.binding?.smsCodeView?.setText("")
        try {
            // Pops back to the mobile-input destination without removing it, so it stays on the
            // back stack under the next page.
            val options: NavOptions = NavOptions.Builder().setPopUpTo(
                ResourceIds.fragment_login_input_mobile,
                false
            ).build()
            // If either flag is set, the user first goes through the activity's identity
            // verification. Its callback then continues to the same PIN step.
            if (!identifyVerify && !extraInfo) {
                navigateToSetPin(options)
            } else {
                loginActivity?.startIdentityVerification { _, _ ->
                    navigateToSetPin(options)
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun updateSendSmsButton(state: Boolean) {
        binding?.viewOTC?.setSendOtcButtonState(state)
    }

    /**
     * Logs the error, then offers a retry or the method-selection page. The code field is cleared
     * in every case so a new code can be typed.
     */
    override fun onGetSmsTokenFail(errMsg: String) {
        Logger2.log(
            TAG,
            3,
            "onGetSmsTokenFail: $errMsg"
        )
        activity?.let {
            common.AppUtils2.createDialog(
                it,
                2,
                title = "OTP Authentication Failed",
                iconRes = DrawableRes2.ac_quit_icon_3,
                content = errMsg,
                positiveTextRes = CoreResourceRefs.core_retry,
                negativeText = "Other Methods Verification",
                negativeListener = View.OnClickListener {
                    // other methods: the page that lists the member's other verify methods
                    navController?.navigate(ResourceIds.fragment_login_select_verify_method)
                }
            )
        }
        binding?.viewOTC?.binding?.smsCodeView?.setText("")
    }

    override fun handleSecurityFlowResult(result: GetSecurityFlowRsp) {
        // The result is stamped with action 14 and with the current mobile before nextStep runs.
        result.action = 14
        result.mobile = phoneNumber
        result.nextStep(null, null)
    }

    /**
     * The PIN page opens only when the activity exists, its loginFlag is false and the login
     * request has no PIN. Otherwise submitLogin is called through loginActivity, which does
     * nothing when there is no activity.
     */
    fun navigateToSetPin(options: NavOptions) {
        val activity = loginActivity
        if (activity != null && !activity.loginFlag) {
            val pin = loginActivity?.logInReq?.pin
            if (TextUtils.isEmpty(pin)) {
                navController?.navigate(
                    ResourceIds.fragment_login_set_pin,
                    null,
                    options
                )
                return
            }
        }
        loginActivity?.submitLogin()
    }

    val phoneNumber: String
        get() = loginActivity?.fullMobileNumber ?: ""

    val loginActivity: LogInActivity?
        get() {
            // Null whenever mActivity is not a LogInActivity, and every call made through it is
            // then skipped.
            val activity = mActivity
            return if (activity is LogInActivity) {
                activity
            } else null
        }

    override fun onDestroyView() {
        getUIHandler().removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only request code 740 starts a USSD request. The loading dialog shows only when
        // sendUssdRequest returns true, and onReceiveUssdResponse hides it.
        if (requestCode == 740) {
            ussdCode = ussdCode
            if (CommonUtils.sendUssdRequest(loginActivity, simSlot, ussdCode, 740, this)) {
                showLoadingDialog(true)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denial falls back to the dialer with the same USSD code, whatever the request code.
        dialNumber(ussdCode)
    }

    fun dialNumber(number: String?) {
        try {
            // The number is URI-encoded first, so characters such as # are not read as URI syntax.
            PhoneUtils.dial(Uri.encode(number))
        } catch (e: Exception) {
            // Any failure to dial, such as having no dialer app, ends in a long toast.
            ToastUtils.showLong(
                getString(StringIds.ac_no_dial_application)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Event type 515 carries text that may hold the code. The text is passed through
        // findDigitsOfLength with 4, and only a non-empty, all-digit result is tracked and filled
        // into the code view.
        if (event.eventType == 515) {
            val str = CommonUtils.findDigitsOfLength(4, event.eventContent)
            if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                StatisticsUtil.getInstance().trackEventName("JalreVo_LoginOTP_autofill")
                binding?.viewOTC?.setCode(str)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so events posted while the fragment is paused are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onReceiveUssdResponse(
        success: Boolean,
        ussdRequest: String?,
        ussdResponse: CharSequence?,
        requestId: Int,
    ) {
        // The loading dialog opened in onPermissionsGranted is closed whatever the outcome. A
        // failed request, or a response with no code found, falls back to dialing the request.
        showLoadingDialog(false)
        if (success) {
            val code = CommonUtils.findDigitsOfLength(4, ussdResponse)
            if (TextUtils.isEmpty(code)) {
                dialNumber(ussdRequest)
            } else {
                binding?.viewOTC?.setCode(code)
            }
        } else {
            dialNumber(ussdRequest)
        }
    }

    fun showCodeSentMessage(){
        binding?.tvMessage?.apply {
            // Builds a span in three parts: the lead text in normal colour, then the number as "+"
            // plus parseLeadingBankCode, a space and the formatted rest, in medium primary. A
            // second line follows in normal colour.
            text = SpanUtils().append(getString(StringIds.ac_msg_verification_code_sent_to))
                .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                    requireContext()))
                .append(" +${CommonUtils.parseLeadingBankCode(phoneNumber)} " + CommonUtils.formatNumberAfterPrefix(
                    phoneNumber))
                .setFontFamily("sans-serif-medium")
                .setForegroundColor(colorInt(ColorRes2.ppColorPrimary,
                    requireContext()))
                .appendLine()
                .append(getString(StringIds.ac_msg_please_take_alook))
                .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal,
                    requireContext()))
                .create()
        }
    }

    /**
     * Shows a send failure inline, in the code view's error line (the code view's clearInputError hides it
     * again on the next send).
     */
    fun showErrorMessage(message: String?) {
        // Returns early when the binding, the code view or its error line is gone.
        val errorView = binding?.viewOTC?.binding?.tvInputError ?: return
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
