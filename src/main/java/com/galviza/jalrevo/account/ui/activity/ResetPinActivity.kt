/*
 * Runs the PIN-reset one-time-code screen: it shows where the code will go (masked email or masked
 * phone), hands send and entry events to dispatchers, and reacts to presenter callbacks. A
 * successful send starts the resend countdown. A successful check stores smsToken and then either
 * advances the security flow or asks the presenter for the verification list, which routes to
 * set-new-pin or to choosing a verification type. Codes can also arrive through EventBus messages
 * or USSD responses. setupView must inject the route extras first, because mobileNumber, pageTitle
 * and securityFlowRsp drive the rest.
 */
package com.galviza.jalrevo.account.ui.activity

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.resourceids.ViewIds
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.listeners.MultiTypeListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.ResetPinVerifyListRsp
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcActivityResetPinBinding
import com.galviza.jalrevo.account.kotlin.ui.activity.SelectResetPinVerifyTypeActivity
import com.galviza.jalrevo.account.ui.mvp.contract.ResetPinContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import app.account.ui.DispatchClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.account.presenter.ResetPinPresenter
import pub.devrel.easypermissions.EasyPermissions
import sendcode.SendCodeDispatcher
import app.event.EventPoster
import app.theme.ColorRes2 as ColorRes
import app.view.showInfoToast
import app.view.showToastDialog

@Route(path = "/account/resetpin", name = "重置PIN")
class ResetPinActivity : BaseMVPActivity<ResetPinPresenter>(), ResetPinContract.View, EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Starts as the "extra_data" extra, may be replaced in setupView by the flow's mobile, and
     * serves as getMobileNumber's fallback.
     */
    @JvmField
    var mobileNumber: String? = null
    /**
     * When non-null, the screen acts as one step of a security flow, so successful checks call
     * nextStep instead of routing locally.
     */
    @JvmField
    var securityFlowRsp: GetSecurityFlowRsp? = null
    @JvmField
    var binding: AcActivityResetPinBinding? = null
    /**
     * Only the value 3 makes handleSendSmsResult pass the email into the sent-code tip.
     */
    @JvmField
    var otcType = 0
    /**
     * Set by a successful code check and forwarded as "_token" to the set-new-pin route and to the
     * verification-type screen.
     */
    @JvmField
    var smsToken: String? = null

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Looks up the four required children in order, and id always holds the one being looked up,
     * so the thrown message names the first missing view. For example, if titleBar is absent, id
     * is ViewIds.titleBar at the throw.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_reset_pin, null, false)
        var id = ViewIds.textViewMessage
        val textViewMessage = ViewBindings.findChildViewById<TextView>(view, id)
        if (textViewMessage != null) {
            id = ViewIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
            if (titleBar != null) {
                id = ViewIds.tvChangeMobile
                val tvChangeMobile = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvChangeMobile != null) {
                    id = ViewIds.viewOTC
                    val viewOTC = ViewBindings.findChildViewById<OneTimeCodeV3View>(view, id)
                    if (viewOTC != null) {
                        val newBinding = AcActivityResetPinBinding(
                            view as LinearLayout,
                            textViewMessage,
                            titleBar,
                            tvChangeMobile,
                            viewOTC
                        )
                        binding = newBinding
                        return newBinding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        binding?.apply {
            viewOTC?.othersLayout?.visibility = View.GONE
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ResetPinPresenter()
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        // The injected flow's mobile takes priority; otherwise getMobileNumber prefers the
        // logged-in mobile.
        mobileNumber = securityFlowRsp?.mobile ?: getMobileNumber()
        binding?.viewOTC?.setMobileNumber(mobileNumber)
    }

    override fun initData() {
        binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
        // The customer-service icon opens the help page, as on the login steps.
        binding?.titleBar?.setRightImageView1ClickListener(CashBoxClickListener(29))

        // A non-empty "extra_title" extra overrides the default reset-PIN title.
        if (TextUtils.isEmpty(pageTitle)) {
            binding?.titleBar?.setTitle(getString(ResourceIds.ac_reset_pin))
        } else {
            binding?.titleBar?.setTitle(pageTitle)
        }

        // The email path is chosen when the flow action is 14 or the flow carries a non-empty
        // email; the same test below also clears the title and sets OTP type 3.
        val msgStringResourceId = if (securityFlowRsp?.action == 14
            || !TextUtils.isEmpty(securityFlowRsp?.email)
        ) {
            getString(ResourceIds.ac_msg_sms_will_sent, AppCommonUtils.maskEmail(securityFlowRsp?.email))
        } else {
            getString(ResourceIds.ac_msg_sms_will_sent, CommonUtils.formatMaskedPhone(getMobileNumber()))
        }

        if (securityFlowRsp?.action == 14
            || !TextUtils.isEmpty(securityFlowRsp?.email)
        ) {
            binding?.titleBar?.setTitle("")
            binding?.viewOTC?.setDefaultOtpType(3)
        }

        binding?.textViewMessage?.text = msgStringResourceId
        binding?.viewOTC?.setSendCodeListener(SendCodeDispatcher(this, 9))
        binding?.viewOTC?.setCodeEnteredListener(MultiTypeListener(this, 18))
        binding?.tvChangeMobile?.setOnClickListener(DispatchClickListener(this, 28))

    }

    /**
     * Any flow object wins even if its email is null; the OTC view's email is used only when there
     * is no flow.
     */
    fun getEmail(): String? {
        return if (securityFlowRsp != null) securityFlowRsp?.email
        else binding?.viewOTC?.email
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope? {
        return this.lifecycleScope
    }

    @JvmField
    var phoneNumber: String? = null
    /**
     * onPermissionsGranted compares against this code to retry the USSD request.
     */
    private var RC_CALL_PHONE_FOR_SERVICE_CENTER: Int = 530
    @JvmField
    var otcRequestPhonePermissionRationaleResId: Int = 0

    /**
     * Keeps the number so the permission callbacks can retry or dial it. The loading dialog shows
     * only when sendUssdRequest returns true, and onReceiveUssdResponse hides it.
     */
    fun requestPhonePermission(phoneNum: String?) {
        this.phoneNumber = phoneNum
        if (CommonUtils.sendUssdRequest(
                this,
                otcRequestPhonePermissionRationaleResId,
                phoneNum,
                RC_CALL_PHONE_FOR_SERVICE_CENTER,
                this
            )
        )
            showLoadingDialog(true)
    }

    /**
     * Request 529 with RESULT_OK opens set-new-pin in mode 1 with the token and mobile, then
     * closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 529 && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance()
                .build("/account/setnewpin")
                .withString(
                    "_token",
                    smsToken
                )
                .withString("extra_data_2", getMobileNumber())
                .withInt("mode", 1)
                .navigation(this)
            finish()
        }
    }

    fun dialPhone(phoneNum: String?) {
        try {
            // The number is URI-encoded first; any exception from dialing shows the no-dialer
            // toast instead of crashing.
            PhoneUtils.dial(Uri.encode(phoneNum))
        } catch (e: Exception) {
            ToastUtils.showLong(getString(ResourceIds.ac_no_dial_application))
        }
    }

    @JvmField
    var pageTitle: String? = null

    /**
     * On success with a flow, the token is copied into the flow and the flow advances with "otp";
     * without a flow, the presenter fetches the verification list for the current mobile. On
     * failure, the entered code is cleared so it can be retyped.
     */
    override fun handleCheckSmsResult(rsp: SmsActionRsp) {
        if (rsp.isSuccess) {
            smsToken = rsp.data?.smsToken
            securityFlowRsp?.let {
                it.smsToken = smsToken
                it.nextStep(this@ResetPinActivity, "otp")
            } ?: mPresenter?.getResetPinVerifyList(getMobileNumber())
        } else {
            val errMsg = rsp.respMsg
            showInfoToast(this@ResetPinActivity, errMsg)
            binding?.viewOTC?.pinEntryView?.setText("")
        }
    }

    /**
     * Logged in, the login mobile is used unless it is empty; logged out, the field is used.
     * Example: logged in with an empty login mobile, the result is mobileNumber.
     */
    fun getMobileNumber(): String? {
        val mobile = if (BaseApplication.hasLogin()) EventPoster.getLoginMobile() else mobileNumber
        return if (TextUtils.isEmpty(mobile)) mobileNumber else mobile
    }


    override fun handleResetPinVerifyListRsp(rsp: CommonBeanResult<*>) {
        if (rsp.isSuccess) {
            val resetPinVerifyListRsp = rsp.data as ResetPinVerifyListRsp
            // The first entry equal to "NO" (ignoring case) skips further verification: the flow
            // advances with "realNameVerify", or set-new-pin opens in mode 2. A null, empty or
            // other list opens the verification-type screen instead.
            if (resetPinVerifyListRsp.verification != null && resetPinVerifyListRsp.verification.isNotEmpty()
                && "NO".equals(resetPinVerifyListRsp.verification[0], true)
            )
                securityFlowRsp?.let {
                    it.nextStep(this@ResetPinActivity, "realNameVerify")
                } ?: ARouter.getInstance().build("/account/setnewpin")
                    .withString("_token", smsToken)
                    .withString("extra_data_2", getMobileNumber())
                    .withInt("mode", 2)
                    .navigation()
            else
                SelectResetPinVerifyTypeActivity.launch(this, smsToken, getMobileNumber())
            // Both success branches close this screen; a failed response leaves it open behind the
            // error dialog.
            finish()
        } else {
            showErrorMessageDialog(rsp.respMsg)
        }
    }


    /**
     * Forces action 14 and the current mobile onto the response, advances it without a context or
     * step name, then closes this screen.
     */
    override fun handleSecurityFlow(rsp: GetSecurityFlowRsp) {
        rsp.action = 14
        rsp.mobile = getMobileNumber()
        rsp.nextStep(null, null)
        finish()
    }

    override fun handleSendSmsResult(
        req: SmsActionReq,
        result: SendSmsNewV2Rsp
    ) {
        if (result.isSuccess) {
            if (req.voiceSms == 0) {
                // The SMS retriever starts only for text codes (voiceSms 0); any failure to start
                // it is swallowed, so the countdown below still runs.
                try {
                    SmsRetriever.getClient(this).startSmsRetriever()
                } catch (e: Exception) {
                }
            }
            // The seconds from the server become milliseconds; with no data it falls back to 60
            // 000. Example: countdownSeconds 30 gives 30 000.
            val countdownTime =
                if (result.data != null) result.data!!.countdownSeconds * 1000 else 60 * 1000
            binding?.viewOTC?.startCountdownFor(countdownTime)
            // When the server reports no real send, the countdown still runs but no sent-code tip
            // is shown.
            if (result.data != null && !result.data!!.realSend) return
            val msg: String? = when (otcType) {
                3 -> {
                    AppCommonUtils.getOtpSentTips(otcType, getMobileNumber(), getEmail())
                }

                else -> AppCommonUtils.getOtpSentTips(otcType, getMobileNumber(), null)
            }
            msg?.let { showToastDialog(it) }
        } else {
            showInfoToast(this, result.respMsg)
            // Re-enables sending after a failure; the specific respCode below additionally hides
            // the timer and send controls and notifies the listener of the button's new
            // visibility.
            binding?.viewOTC?.setSendOtcButtonState(true)
            if ("CFRONT_500001".equals(result.respCode, true)) {
                binding?.viewOTC?.apply {
                    timeText.visibility = View.GONE
                    othersLayout.visibility = View.INVISIBLE
                    sendSmsButton.visibility = View.INVISIBLE
                    sendCodeListener?.onButtonVisibilityChange(sendSmsButton, View.INVISIBLE)
                }
            }
        }
    }


    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight))
    }

    /**
     * A grant retries the same USSD request with the stored number; a denial falls back to dialing
     * it.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        if (requestCode == RC_CALL_PHONE_FOR_SERVICE_CENTER) {
            requestPhonePermission(phoneNumber)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        dialPhone(phoneNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 515 is handled: a 4-digit run is pulled from the content and written
        // into the code view if it is all digits.
        if (event.eventType == 515) {
            val pinCode = CommonUtils.findDigitsOfLength(4, event.eventContent)
            if (TextUtils.isDigitsOnly(pinCode)) {
                binding?.viewOTC?.setCode(pinCode)
            }
        }
    }


    /**
     * Hides the loading dialog in every case. A success containing a 4-digit code fills the code
     * view; a success without one, or a failure, dials the number instead. The parameter shadows
     * the field.
     */
    override fun onReceiveUssdResponse(success: Boolean, phoneNumber: String?, response: CharSequence?, id: Int) {
        showLoadingDialog(false)
        if (success) {
            val pinCode = CommonUtils.findDigitsOfLength(4, response)
            if (TextUtils.isEmpty(pinCode))
                dialPhone(phoneNumber)
            else binding?.viewOTC?.setCode(pinCode)
        } else {
            dialPhone(phoneNumber)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so EventBus events reach onMessageEvent only
        // while the screen is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }
}
