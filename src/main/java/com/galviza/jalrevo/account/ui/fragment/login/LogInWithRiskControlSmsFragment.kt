/*
 * Runs the risk-control SMS step of login. It builds its view binding by hand, asks the presenter
 * for a code as soon as data is initialised, and reacts to the send result by starting the
 * countdown, starting the SMS Retriever, or showing tips and errors. Besides the code view's own
 * listeners, a code can arrive as an EventBus message of type 515 while the fragment is resumed,
 * or be parsed from a USSD reply after permission request 740 is granted. The shared binding field
 * is read by every handler through safe calls, so they do nothing while it is null.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.login.ActionClickListener
import app.account.login.ClickDispatcher
import app.account.login.RiskControlSmsListener
import app.account.presenter.LoginPresenter
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.login.nav.LoginNavigation
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.showInfoToast
import app.view.showToastDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithRiskControlSmsBinding
import com.galviza.jalrevo.account.databinding.AcLayoutLoginHeaderBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import logging.Logger2

/**
 * 短信的获取校验、SMS 短信验证
 *
 * -----------------------------
 *
 * Sms acquisition verification, SMS verification
 */
class LogInWithRiskControlSmsFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View,
    EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback {
    /**
     * SIM slot handed to sendUssdRequest; starts at defaultValue, which is 0.
     */
    var simSlot = defaultValue
    /**
     * USSD string sent once request 740 is granted, and dialled instead when permissions are
     * denied.
     */
    var dialCode: String? = null

    /**
     * Assigned only in createViewBinding; before that, every use through safe calls is a no-op.
     */
    var binding: AcFragmentLoginWithRiskControlSmsBinding? = null


    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return 0
    }


    override fun handleSendSmsResult(req: SmsActionReq, response: SendSmsNewV2Rsp) {
        if (response.isSuccess()) {
            val data = response.data
            if (data != null) {
                // The server's countdown is in seconds, so 60 becomes 60,000 ms; without data the
                // countdown falls back to 60,000 ms.
                binding?.viewOTC?.startCountdownFor(data.countdownSeconds * 1000)
            } else {
                binding?.viewOTC?.startCountdownFor(60_000)
            }
            // The SMS Retriever starts only for voiceSms 0, and any exception is swallowed so the
            // rest of the result handling still runs.
            if (req.voiceSms == 0) {
                // 开启Google短信验证服务
                // Enable Google SMS verification service
                try {
                    SmsRetriever.getClient(requireContext()).startSmsRetriever()
                } catch (e: java.lang.Exception) {
                }
            }

            // When realSend is false, only the email case (3) updates the message line, and no tip
            // dialog appears. A null data gives null, not false, so that case goes on to the tips.
            if (response.data?.realSend == false) {
                if (req.voiceSms == 3) {
                    LoginNavigation.showSmsSentMessage(
                        binding?.tvMessage,
                        AppCommonUtils.maskEmail(req.email)
                    )
                }
                return
            }

            // Case 3 shows a tip with the security email plus the masked-email message, case 4
            // shows nothing, and every other value shows a tip with the phone number and no email.
            when (req.voiceSms) {
                3 -> {//验证码跳转成功后，弹出提示
                    //After the verification code jumps successfully, a prompt pops up
                    requireContext().showToastDialog(
                        AppCommonUtils.getOtpSentTips(
                            req.voiceSms,
                            req.phoneNo,
                            req.getSecurityEmail()
                        )
                    )
                    LoginNavigation.showSmsSentMessage(
                        binding?.tvMessage,
                        AppCommonUtils.maskEmail(req.email)
                    )
                }

                4 -> {

                }

                else -> {
                    requireContext().showToastDialog(
                        AppCommonUtils.getOtpSentTips(
                            req.voiceSms,
                            req.phoneNo,
                            null
                        )
                    )
                }
            }
        } else {
            // On failure the send button is enabled again so the user can retry.
            updateSendSmsButton(true)
            // This code, matched ignoring case, hides the pin entry, timer and send button, and
            // reports INVISIBLE to the send listener so it stays in step. The message then goes to
            // the inline error line, while any other failure is only toasted.
            if ("CFRONT_500001".equals(response.respCode, ignoreCase = true)) {
                binding?.viewOTC?.let { otcView ->
                    otcView.pinEntryView.visibility = View.GONE
                    otcView.timeText.visibility = View.INVISIBLE
                    otcView.sendSmsButton.visibility = View.INVISIBLE
                    otcView.sendCodeListener?.onButtonVisibilityChange(otcView.sendSmsButton, View.INVISIBLE)
                }
                showError(response.getRespMsg())
            } else {
                requireContext().showInfoToast(response.getRespMsg())
            }
        }
    }

    override fun setupViewModel(): Int {
        // Has effect only if createViewBinding already ran, since binding is null before that.
        binding?.tvMessage?.setText(StringIds.ac_msg_login_risk_control_check_sms)
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // The three children are looked up in order, and id always holds the last one tried. So
        // the exception names the first missing view: a found header with no tvMessage reports
        // ResourceIds.tvMessage.
        val view = inflater.inflate(LayoutIds.ac_fragment_login_with_risk_control_sms, container, false)
        var id = ResourceIds.layoutHeader
        val headerView = ViewBindings.findChildViewById<View>(view, id)
        if (headerView != null) {
            val header = AcLayoutLoginHeaderBinding.bind(headerView)
            id = ResourceIds.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvMessage != null) {
                id = ResourceIds.viewOTC
                val viewOTC = ViewBindings.findChildViewById<OneTimeCodeV3View>(view, id)
                if (viewOTC != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root
                    // throws ClassCastException.
                    binding = AcFragmentLoginWithRiskControlSmsBinding(view as LinearLayout, header, tvMessage, viewOTC)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        super.initData()
        // Two separate RiskControlSmsListener instances serve as the send listener and the
        // code-entered listener.
        binding?.viewOTC?.setSendCodeListener(RiskControlSmsListener(this))
        binding?.viewOTC?.setCodeEnteredListener(RiskControlSmsListener(this))
        // The send button stays disabled while the first request is in flight; a failed result
        // enables it again.
        updateSendSmsButton(false)
        // Requests the first code right away, sending an empty number when there is no
        // LogInActivity or no number.
        mPresenter?.getSmsCode(
            this@LogInWithRiskControlSmsFragment.logInActivity?.fullMobileNumber ?: "",
            binding?.viewOTC?.email,
            0,
            13,
        )
    }

    override fun initView(): Int {
        binding?.viewOTC?.setMobileNumber(logInActivity?.fullMobileNumber)
        NavHostFragment.findNavController(this)
        binding?.layoutHeader?.backIcon?.setOnClickListener(ClickDispatcher(this, 0))
        // Clears riskPassType so it stays unset until onSmsTokenReceived sets it to "1".
        this@LogInWithRiskControlSmsFragment.logInActivity?.logInReq?.riskPassType = null
        binding?.layoutHeader?.contactUsIcon?.setOnClickListener(ActionClickListener(3))
        return 0
    }

    override fun updateSendSmsButton(enable: Boolean) {
        binding?.viewOTC?.setSendOtcButtonState(enable)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return LoginPresenter()
    }


    /**
     * Order matters: riskPassType and the saved token must be on the activity before submitLogin
     * reads the request. A null bean is ignored.
     */
    override fun onSmsTokenReceived(bean: SmsActionRsp.DataBean?) {
        if (bean == null) return
        logInActivity?.logInReq?.riskPassType = "1"
        // 存储SMS_TOKEN / store SmsToken //
        logInActivity?.saveSmsToken(bean.getEffectiveSeconds(), bean.getSmsToken())

        binding?.viewOTC?.pinEntryView?.setText("")
        // 提交数据 / submit data
        logInActivity?.submitLogin()
    }

    /**
     * Logs at level 3, toasts the message and clears the pin so the code can be retyped.
     */
    override fun onGetSmsTokenFail(errorMsg: String) {
        Logger2.log(TAG, 3, "onGetSmsTokenFail: $errorMsg")
        activity?.showInfoToast(errorMsg)
        binding?.viewOTC?.pinEntryView?.setText("")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Takes the first run of four digits from the event text, and only a digit string is
        // passed to the code view.
        if (messageEvent.eventType == 515) {
            val code = CommonUtils.findDigitsOfLength(4, messageEvent.eventContent)
            if (TextUtils.isDigitsOnly(code)) {
                binding?.viewOTC?.setCode(code)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause keeps each pair balanced, so 515
        // events reach the fragment only while it is in the foreground.
        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dial phone number in an activity
     *
     * @param phoneNumber phone number to dial
     */
    fun dialPhone(phoneNumber: String?) {
        try {
            // Uri.encode escapes characters such as * and #, so USSD strings survive dialling; any
            // exception shows a no-dialer toast instead.
            PhoneUtils.dial(Uri.encode(phoneNumber))
        } catch (e: Exception) {
            ToastUtils.showLong(getString(StringIds.ac_no_dial_application))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Without permission, the USSD string is dialled instead of sent directly.
        dialPhone(dialCode)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // 740 is also the request code given to sendUssdRequest; the loading dialog is shown
            // only when that call returns true.
            740 -> {
                dialCode = dialCode
                if (CommonUtils.sendUssdRequest(
                        logInActivity,
                        simSlot,
                        dialCode,
                        740,
                        this
                    )
                ) {
                    showLoadingDialog(true)
                }
            }
        }
    }

    override fun onReceiveUssdResponse(
        isSuccess: Boolean,
        errorMessage: String?,
        data: CharSequence?,
        simSlot: Int
    ) {

        // Hides the loading dialog that onPermissionsGranted opened, whatever the outcome; the
        // simSlot parameter shadows the field.
        showLoadingDialog(false)
        if (isSuccess) {
            val code = CommonUtils.findDigitsOfLength(4, data)
            // A reply without four digits, or a failed request, falls back to dialling with
            // errorMessage.
            if (TextUtils.isEmpty(code)) {
                dialPhone(errorMessage)
            } else {
                // 设置短信验证码 / set SMS verification code
                binding?.viewOTC?.setCode(code)
            }
        } else {
            dialPhone(errorMessage)
        }
    }


    /**
     * Null when the host activity is not a LogInActivity, which turns every call through it into a
     * no-op.
     */
    val logInActivity: LogInActivity?
        get() = mActivity as? LogInActivity




    companion object {
        const val defaultValue = 0


    }

    /** Shows a send failure inline, in the code view's error line. */
    fun showError(message: String?) {
        // Returns quietly when there is no binding or no error view; the text is set before the
        // line is shown.
        val errorView = binding?.viewOTC?.inputErrorText ?: return
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
