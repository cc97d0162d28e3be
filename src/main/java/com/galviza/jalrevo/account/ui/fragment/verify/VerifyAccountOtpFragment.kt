/*
 * Runs the one-time-code step of account verification. initView fills verifyType, email, phoneNo,
 * scene and businessType from the arguments and the host activity, and initData and setupViewModel
 * read them, so initView has to run first. initData asks the presenter for a code and shows where
 * it went, and handleSendSmsRsp then starts the countdown and shows the prompt for that channel. A
 * code can reach the code view in three ways: the user types it, a type-515 event-bus message
 * arrives while the fragment is resumed, or a USSD reply comes back. onSmsTokenReceived sends the
 * resulting token, with the flow id, to the host activity's checkVerifyMethod.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import app.account.res.DrawableRes2
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback2.TaggedCompleteCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.databinding.AcFragmentVerifyAccountOtpBinding
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import common.AppUtils
import app.resources9.ResourceIds as CoreStringIds
import app.login.nav.LoginNavigation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.account.verify.OtpCodeListener
import app.account.presenter.VerifyAccountPresenter
import pub.devrel.easypermissions.EasyPermissions
import app.theme.ColorRes2
import app.view.showInfoToast
import app.view.showToastDialog
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil

class VerifyAccountOtpFragment : BaseVerifyAccountFragment(),
    EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback {

    /**
     * initView overwrites this with the "extra_type" argument whenever arguments exist, and
     * Bundle.getInt gives 0 when that key is absent.
     */
    var verifyType: Int = 2
    var phoneNo: String? = null
    var email: String? = null
    /**
     * Replaced by "scene" from extra_data when present. setupViewModel hands it to the code view
     * as the channel type.
     */
    var scene = 99
    var businessType: Int = 1
    var permissionSlot: Int = 0
    var dialNumber: String? = null

    /**
     * Set only by createViewBinding. Every later use is null-safe, so calls made before the view
     * exists do nothing.
     */
    var binding: AcFragmentVerifyAccountOtpBinding? = null

    override fun getLayoutId(): Int = 0

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_verify_account_otp, container, false)
        // id always holds the last view looked up, so the exception below names the first missing
        // view. For example, if tvMessage is absent, the message names tvMessage.
        var id: Int = ResourceIds.titleBar
        val view1 = ViewBindings.findChildViewById<PpTitleBar>(view, id)
        if (view1 != null) {
            id = ResourceIds.tvMessage
            val view2 = ViewBindings.findChildViewById<TextView>(view, id)
            if (view2 != null) {
                id = ResourceIds.viewOTC
                val view3 = ViewBindings.findChildViewById<OneTimeCodeV4View>(view, id)
                if (view3 != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val ret = AcFragmentVerifyAccountOtpBinding(view as LinearLayout, view1, view2, view3)
                    binding = ret
                    return ret
                }
            }
        }
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only events of type 515 are handled. The result must be non-empty and digits-only before
        // it is written into the code view.
        if (event.eventType == 515) {
            val code: String = CommonUtils.findDigitsOfLength(4, event.eventContent)
            if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
                StatisticsUtil.getInstance().trackEventName("JalreVo_SignUpOTP_autofill")
                binding?.viewOTC?.setCode(code)
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.viewOTC
            ?.setLoadingCallback(
                TaggedCompleteCallback(this@VerifyAccountOtpFragment, 15)
            )
        binding?.viewOTC?.setSendCodeListener(
            OtpCodeListener(this)
        )
        binding?.viewOTC?.setCodeEnteredListener(
            OtpCodeListener(this)
        )
        // When verifyType is 9 and an email is known, the request uses channel 3 and the message
        // shows the email. Otherwise it uses channel 0 and the phone; verifyType 2, for example,
        // always goes this way.
        if (verifyType == 9 && !TextUtils.isEmpty(
                email
            )
        ) {
            requestSmsCode(3)
            showSentMessage(phoneNo, email)
        } else {
            requestSmsCode(0)
            showSentMessage(phoneNo, null)
        }
    }

    override fun setupViewModel(): Int {
        // Gives the code view the phone number and scene, then asks it for the available channels
        // for that scene with false.
        binding?.viewOTC?.let { otcView ->
            otcView.mobileNumber = phoneNo
            otcView.smsChannelType = scene
            otcView.requestSmsChannels(
                scene,
                phoneNo,
                false
            )
        }
        return 0
    }

    fun showSentMessage(phone: String?, mail: String?) {
        // An email takes precedence over the phone. If both are empty, the message text is left as
        // it was.
        if (!TextUtils.isEmpty(mail)) {
            // An address that already contains "*" is shown as it is
            LoginNavigation.showSmsSentMessage(
                binding?.tvMessage,
                if (mail == null || !mail.contains("*")) AppCommonUtils.maskEmail(mail) else mail
            )
        } else if (!TextUtils.isEmpty(phone)) {
            // The phone is formatted by formatNumberAfterPrefix and followed by a period.
            binding?.tvMessage?.text =
                ScreenHelpers.newSpan("A verification code has been sent to your phone number ")
                    .append(CommonUtils.formatNumberAfterPrefix(phone))
                    .setForegroundColor(colorInt(ColorRes2.ppColorTextPrimary, requireContext()))
                    .append(".").create()
        }
    }

    override fun updateSendSmsButton(enable: Boolean) {
        binding?.viewOTC?.setSendOtcButtonState(enable)
    }

    override fun handleSendSmsRsp(req: SmsActionReq, response: SendSmsNewV2Rsp) {
        // Ignores late responses once the fragment has left its activity, because requireContext
        // below would throw IllegalStateException.
        if (!AppCommonUtils.isActivityAlive(activity) || isDetached || !isAdded) {
            return
        }
        if (response.isSuccess) {
            // The SMS retriever is started only for channel 0.
            if (req.voiceSms == 0) {
                try {
                    SmsRetriever.getClient(requireContext()).startSmsRetriever()
                } catch (e: Exception) {
                }
            }
            val dataBean: SendSmsNewV2Rsp.DataBean? = response.data
            if (dataBean != null) {
                // The server gives the countdown in seconds and the view takes milliseconds, so 30
                // becomes 30000. With no data the countdown is 60000.
                binding?.viewOTC?.startCountdownFor(dataBean.countdownSeconds * 1000)
            } else {
                binding?.viewOTC?.startCountdownFor(60 * 1000)
            }

            // When the server reports that no message was really sent, no prompt is shown. Only
            // channel 3 updates the message, showing the masked email, and the return skips the
            // channel-specific prompts below.
            if (dataBean != null && !dataBean.realSend) {
                if (req.voiceSms == 3) {
                    LoginNavigation.showSmsSentMessage(
                        binding?.tvMessage,
                        AppCommonUtils.maskEmail(req.email)
                    )
                }
                return
            }

            // Channel 3 shows a dialog naming the security email and puts the masked email in the
            // message. Channel 2 shows a dialog and a WhatsApp line. Channel 4 shows nothing.
            // Every other channel, including 0, shows only the dialog.
            when (req.voiceSms) {
                3 -> {
                    activity?.let {
                        it.showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                req.securityEmail
                            )
                        )
                    }
                    LoginNavigation.showSmsSentMessage(
                        binding?.tvMessage,
                        AppCommonUtils.maskEmail(req.email)
                    )
                }

                2 -> {
                    activity?.let {
                        it.showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                null
                            )
                        )
                    }
                    binding?.tvMessage?.text = String.format(
                        "Please check your WhatsApp(%s) to get the code.",
                        CommonUtils.formatNumberAfterPrefix(req.phoneNo)
                    )
                }

                4 -> {
                    // No prompt for this channel
                }

                else -> {
                    activity?.let {
                        it.showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                null
                            )
                        )
                    }
                }
            }

        } else {
            // A failed send re-enables the send button. A respCode of "CFRONT_500001", compared
            // ignoring case, hides the code views and shows the message inline; any other code
            // shows it as a toast.
            updateSendSmsButton(true)
            if ("CFRONT_500001".equals(response.respCode, ignoreCase = true)) {
                binding?.viewOTC?.hideOtcViews()
                showError(response.respMsg)
            } else {
                showInfoToast(requireContext(), response.respMsg)
            }
        }
    }

    override fun onSuccess(result: CommonBeanResult<*>) {
        // Clears the typed code before the base class handles the result, so a new code can be
        // entered.
        binding?.viewOTC?.pinEntryView?.setText("")
        super.onSuccess(result)
    }

    override fun onFailure(result: CommonBeanResult<*>) {
        binding?.viewOTC?.pinEntryView?.setText("")
        super.onFailure(result)
    }

    fun dialPhone(number: String?) {
        try {
            // The number is URI-encoded before dialling. Any exception from dialling becomes a
            // toast saying no dial application is available.
            PhoneUtils.dial(Uri.encode(number))
        } catch (e: Exception) {
            ToastUtils.showLong(getString(StringIds.ac_no_dial_application))
        }
    }

    override fun onSmsTokenReceived(ret: SmsActionRsp.DataBean?) {
        // A null result or an empty token is dropped with no feedback.
        if (ret == null || TextUtils.isEmpty(ret.smsToken)) {
            return
        }
        val checkSecurityVerifyMethodReq = CheckSecurityVerifyMethodReq().apply {
            this.flowId = this@VerifyAccountOtpFragment.flowId
            // The verify method is this fragment's verifyType, and the token goes under
            // "otpToken".
            this.verifyMethod = verifyType
            this.verifyParams = hashMapOf<String, Any>(
                "otpToken" to ret.smsToken
            )
        }
        getVerifyActivity()?.checkVerifyMethod(
            checkSecurityVerifyMethodReq
        )
    }

    override fun onGetSmsTokenFail(errMsg: String) {
        activity?.let {
            // Shows a dialog with the server's message and clears the entered code so the user can
            // retry.
            AppUtils.createDialog(
                it,
                title = "OTP Authentication Failed",
                icon = DrawableRes2.ac_quit_icon_3,
                message = errMsg,
                positive = CoreStringIds.core_confirm
            )
        }
        binding?.viewOTC?.pinEntryView?.setText("")
    }

    override fun initView(): Int {
        super.initView()
        arguments?.let { args ->
            verifyType = args.getInt("extra_type")
        }

        // If the host activity exists but has no email, this becomes "". If there is no host
        // activity, it stays null.
        email = getVerifyActivity()?.let { it.email ?: "" }
        phoneNo = getVerifyActivity()?.getPhone()

        // extra_data is a JSON payload with scene, businessType and an optional suffix
        arguments?.getString("extra_data")?.let { jsonString ->
            if (!TextUtils.isEmpty(jsonString)) jsonString else null
        }?.let { data ->
            // getJsonInt is null only for unreadable JSON; the fields then keep their defaults.
            HandlerWrapper.getJsonInt(data, "scene")?.let { scene = it }
            // Both values stay at their defaults when extra_data is missing, empty or lacks the
            // key.
            HandlerWrapper.getJsonInt(data, "businessType")?.let { businessType = it }
            // "suffix" fills the email only when verifyType is 9 and no email came from the
            // activity. For verifyType 2 it replaces phoneNo under the same empty-email condition.
            if (TextUtils.isEmpty(email) && verifyType == 9) {
                email = HandlerWrapper.getJsonString(data, "suffix")
            }
            if (TextUtils.isEmpty(email) && verifyType == 2) {
                phoneNo = HandlerWrapper.getJsonString(data, "suffix")
            }
        }
        setupBackButton(binding?.titleBar)
        BaseVerifyAccountFragment.styleTitleBar(binding?.titleBar)
        return 0
    }

    fun requestSmsCode(voiceSms: Int) {
        // Builds a request for a 4-digit code on the given channel from the current fields.
        // Nothing is sent when mPresenter is null.
        val req = SmsActionReq()
        req.businessType = businessType
        req.phoneNo = phoneNo
        req.voiceSms = voiceSms
        req.codeCount = 4
        req.email = email

        mPresenter?.getSmsCode(req)
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // If permission is refused, the number is dialled directly instead of going through USSD.
        dialPhone(dialNumber)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only request code 740 is handled. The loading dialog is shown only when sendUssdRequest
        // returns true, and onReceiveUssdResponse hides it again.
        if (requestCode == 740) {
            this.dialNumber = this.dialNumber
            if (CommonUtils.sendUssdRequest(
                    activity, permissionSlot,
                    dialNumber, 740, this
                )
            ) {
                showLoadingDialog(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is paired with onPause. EventBus throws if the same subscriber registers
        // twice, so this must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return VerifyAccountPresenter()
    }

    override fun createVerifyPresenter(): VerifyAccountPresenter {
        return VerifyAccountPresenter()
    }

    override fun onReceiveUssdResponse(
        isSuccess: Boolean, requestContent: String?,
        sequence: CharSequence?, requestCode: Int
    ) {
        // Hides the loading dialog first in every case. The code view is filled only when a
        // successful reply contains 4 digits; otherwise requestContent is dialled.
        showLoadingDialog(false)
        if (isSuccess) {
            val otp = CommonUtils.findDigitsOfLength(4, sequence)
            if (TextUtils.isEmpty(otp)) {
                dialPhone(requestContent)
            } else {
                binding?.viewOTC?.setCode(otp)
            }
        } else {
            dialPhone(requestContent)
        }
    }

    companion object {
        const val defaultScene = 0
    }

    /** Shows a send failure inline, in the code view's error line (the next countdown hides it). */
    fun showError(message: String?) {
        // Returns without effect when the binding or its error view is absent.
        val errorView = binding?.viewOTC?.inputErrorText ?: return
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
