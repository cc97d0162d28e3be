/*
 * Runs the sign-up step where the user enters a one-time code, and moves on to the PIN step once a
 * code has been accepted. createViewBinding inflates and binds the layout by hand and stores the
 * binding; every later method reaches views through that field with null-safe calls. initView
 * writes the "code sent to" message and asks the code view for a code, initData wires the
 * listeners and may ask the presenter for a code, and the presenter reports back through
 * handleSendSmsRsp, onSmsTokenReceived and onGetSmsTokenFail. A code can also be filled in from a
 * four-digit run found in an EventBus message, which is only received between onResume and
 * onPause, or in a USSD reply.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import app.text.UtilHelpers

import app.common.prefs.AppUtils2

import app.callback2.TaggedCompleteCallback

import app.account.res.DrawableRes2
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds


import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil

import icons.jalrevo.IconResources

import app.theme.ColorRes2

import app.resources9.ResourceIds as CoreStrings

import app.account.login.ActionClickListener

import app.account.presenter.SignUpOtcPresenter

import app.view.setVisibleOrGone
import app.view.showInfoToast
import app.view.showToastDialog

import app.signup.ui.SignUpOtcListener
import app.signup.ui.SignUpStepOtcClickListener
import app.signup.ui.SignUpOtpRetentionTask

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.databinding.AcFragmentSignupStepOtcBinding
import com.galviza.jalrevo.account.databinding.AcLayoutLoginHeaderBinding
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepOtcContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class SignUpStepOtcFragment : BaseMVPFragment<SignUpOtcPresenter>(), SignUpStepOtcContract.View,
    EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback, CustomActionCallback, IAutoTrack {

    /**
     * Hands out the fragment's lifecycle scope, so coroutines launched through it are cancelled
     * when the fragment's lifecycle is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    /**
     * Set only in createViewBinding and cleared in onDestroyView, so it is null before the view
     * exists and after it is torn down; callbacks that arrive then do nothing, because every use
     * goes through a null-safe call.
     */
    @JvmField
    var binding: AcFragmentSignupStepOtcBinding? = null
    /**
     * Read by both permission callbacks: a grant passes it to the USSD request, and a denial opens
     * the dialer with it.
     */
    @JvmField
    var dialNumber: String? = null
    /**
     * SIM slot passed to sendUssdRequest on a permission grant; inside onReceiveUssdResponse the
     * parameter of the same name hides this field.
     */
    @JvmField
    var ussdSlot = 0
    /**
     * While true, goBack returns false and starts no retention task.
     */
    @JvmField
    var backBlocked = false

    /**
     * Yields "" when the binding is gone or the code view has no security email, so callers never
     * get null.
     */
    override val email: String
        get() {
            val binding = binding
            return if (binding != null) {
                binding.viewOTC?.getSecurityEmail() ?: ""
            } else {
                ""
            }
        }

    /**
     * Yields "" when the host is not SignUpActivity or it holds no request or number; initView
     * builds the sent-to message from this value and initData passes it to the toast text.
     */
    override val fullMobileNumber: String
        get() {
            val activity = signUpActivity()
            return if (activity != null) {
                activity.getSignUpReq()?.mobileNo ?: ""
            } else {
                ""
            }
        }

    /**
     * The retention task is launched on the IO dispatcher and true is returned at once, before the
     * task has run; nextStep is what brings the focus back to the code field afterwards.
     */
    override fun goBack(reason: String?): Boolean {
        if (!backBlocked) {
            lifecycleScope.launch(Dispatchers.IO) { SignUpOtpRetentionTask(this@SignUpStepOtcFragment)() }
            return true
        }
        return false
    }

    /**
     * The whole response is dropped unless the activity is alive and the fragment is attached,
     * because requireContext and getString below throw on a detached fragment.
     */
    override fun handleSendSmsRsp(req: SmsActionReq, response: SendSmsNewV2Rsp) {
        if (AppCommonUtils.isActivityAlive(activity) && isDetached.not() && isAdded) {
            if (response.isSuccess) {
                // The SMS Retriever is started only for voiceSms 0; any exception from it is
                // caught, so the countdown and message below are still set.
                if (req.voiceSms == 0) {
                    try {
                        val client = SmsRetriever.getClient(requireContext())
                        val retriever = client.startSmsRetriever()
                        checkNotNull(retriever)
                    } catch (e: Exception) {
                    }
                }
                // The countdown is given in seconds and the view takes milliseconds:
                // countdownSeconds 45 becomes 45000, and a response without data falls back to
                // 60000.
                if (response.data != null) {
                    binding?.viewOTC?.setOtcTimeout(response.data.countdownSeconds * 1000)
                } else {
                    binding?.viewOTC?.setOtcTimeout(60000)
                }
                // Only an explicit false ends the method here; a null realSend, or null data,
                // falls through to the channel branches below. Here no toast is shown, and the
                // message is rewritten only for voiceSms 3.
                if (response.data?.realSend == false) {
                    //如果返回不需要真实发送,set success message content for email
                    if (req.voiceSms == 3) {
                        // SpanUtils applies each setForegroundColor or setFontFamily to the text
                        // appended just before it, so the message reads: the lead text in the
                        // normal colour, the masked email in medium primary colour, then a new
                        // line with the take-a-look text in the normal colour.
                        binding?.tvMessage?.text =
                            SpanUtils()
                                .append(getString(StringIds.ac_msg_verification_code_sent_to_email))
                                .setForegroundColor(
                                    colorInt(
                                        ColorRes2.ppColorTextNormal,
                                        requireContext()
                                    )
                                )
                                .append(" ${AppCommonUtils.maskEmail(req.email)}.")
                                .setFontFamily("sans-serif-medium")
                                .setForegroundColor(
                                    colorInt(
                                        ColorRes2.ppColorPrimary,
                                        requireContext()
                                    )
                                )
                                .appendLine()
                                .append(getString(StringIds.ac_msg_please_take_alook))
                                    .setForegroundColor(
                                    colorInt(
                                        ColorRes2.ppColorTextNormal,
                                        requireContext()
                                    )
                                )
                                .create()
                    }
                    return
                }
                // Branches on voiceSms: 3 shows a toast and rewrites the message for the email, 2
                // does the same for the phone number, 4 does neither, and any other value only
                // shows the toast, leaving the message that initView wrote.
                if (req.voiceSms == 3) {
                    activity?.run {
                        // Only this branch passes the security email to getOtpSentTips; the other
                        // branches pass null.
                        showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                req.securityEmail
                            ),
                            icon = IconResources.pay_SelectedOutline
                        )
                    }
                    //set success message content for email
                    binding?.tvMessage?.text =
                        SpanUtils()
                            .append(getString(StringIds.ac_msg_verification_code_sent_to_email))
                                .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextNormal,
                                    requireContext()
                                )
                            )
                            .append(" ${AppCommonUtils.maskEmail(req.email)}.")
                            .setFontFamily("sans-serif-medium")
                            .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorPrimary,
                                    requireContext()
                                )
                            )
                            .appendLine()
                            .append(getString(StringIds.ac_msg_please_take_alook))
                                .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextNormal,
                                    requireContext()
                                )
                            )
                            .create()

                } else if (req.voiceSms == 2) {
                    // For voiceSms 2 the message starts from a fixed English sentence and then
                    // shows the number as formatted by formatNumberAfterPrefix, laid out in the
                    // same three spans as the email message.
                    activity?.run {
                        showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                null
                            ),
                            icon = IconResources.pay_SelectedOutline
                        )
                    }
                    //set success message content for WhatsApp
                    binding?.tvMessage?.text =
                        ScreenHelpers.newSpan("A verification code has been sent to your WhatsApp ")
                            .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextNormal,
                                    requireContext()
                                )
                            )
                            .append(CommonUtils.formatNumberAfterPrefix(req.phoneNo))
                            .setFontFamily("sans-serif-medium")
                            .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorPrimary,
                                    requireContext()
                                )
                            )
                            .appendLine()
                            .append(getString(StringIds.ac_msg_please_take_alook))
                                .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextNormal,
                                    requireContext()
                                )
                            )
                            .create()

                } else if (req.voiceSms == 4) {
                    // Returns after the retriever and countdown have been set, with no toast and
                    // the message left unchanged.
                    return
                } else {
                    // Covers 0 and any other value not matched above: only the toast is shown.
                    activity?.run {
                        showToastDialog(
                            AppCommonUtils.getOtpSentTips(
                                req.voiceSms,
                                req.phoneNo,
                                null
                            ),
                            icon = IconResources.pay_SelectedOutline
                        )
                    }
                }
            } else {
                // On failure the send button is enabled again so another send can be made, and the
                // keyboard is closed.
                updateSendSmsButton(true)
                KeyboardUtils.hideSoftInput(activity)
                // The code CFRONT_500001, compared without regard to case, hides the code entry
                // views and shows the server message inline; any other failure shows only an info
                // toast and leaves the code views in place.
                if ("CFRONT_500001".equals(response.respCode, true)) {
                    binding?.viewOTC?.hideOtcViews()
                    showErrorMessage(response.respMsg)
                } else {
                    activity?.let {
                        showInfoToast(it, response.respMsg)
                    }
                }
            }
        }
    }

    /**
     * Returns 0; this fragment's view is inflated in createViewBinding instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The middle span joins its five parts in order: " +", the leading code parsed from the
     * number, a space, the rest of the number, and a full stop.
     */
    override fun initView(): Int {
        binding?.let {
            it.tvMessage.text =
                SpanUtils()
                    .append(getString(StringIds.ac_msg_verification_code_sent_to))
                    .setForegroundColor(
                        colorInt(
                            ColorRes2.ppColorTextNormal,
                            requireContext()
                        )
                    )
                    .append(
                        UtilHelpers.concatFiveStrings(
                            " +",
                            CommonUtils.parseLeadingBankCode(fullMobileNumber),
                            " ",
                            CommonUtils.formatNumberAfterPrefix(fullMobileNumber),
                            "."
                        )
                    )
                    .setFontFamily("sans-serif-medium")
                    .setForegroundColor(
                        colorInt(
                            ColorRes2.ppColorPrimary,
                            requireContext()
                        )
                    )
                    .appendLine()
                    .append(getString(StringIds.ac_msg_please_take_alook))
                  .setForegroundColor(
                      colorInt(
                          ColorRes2.ppColorTextNormal,
                          requireContext()
                      )
                  )
                    .create()
        }
        // mobileNumber stays null when the host is not SignUpActivity or has no request, and it is
        // passed to requestOtc as it is.
        val activity = signUpActivity()
        binding?.viewOTC?.apply {
            mobileNumber =
                if (activity != null) activity.getSignUpReq()?.mobileNo
                else null
            defaultSmsIndex = 15
            requestOtc(defaultSmsIndex, mobileNumber, false)
        }

        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // id is moved to each required view before that view is looked up, so if a lookup fails
        // the exception names the missing view. For example, if tvMessageTitle is missing, the
        // message reads "Missing required view with ID: " followed by its resource name. ivMsgIcon
        // must be present but is not kept in the binding, and a root that is not a LinearLayout
        // throws a ClassCastException at the cast.
        val view = inflater.inflate(LayoutIds.ac_fragment_signup_step_otc, container, false)
        var id = ResourceIds.ivMsgIcon
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = ResourceIds.layoutHeader
            val headerView = ViewBindings.findChildViewById<View>(view, id)
            if (headerView != null) {
                val header = AcLayoutLoginHeaderBinding.bind(headerView)
                id = ResourceIds.tvMessage
                val tvMessage = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvMessage != null) {
                    id = ResourceIds.tvMessageTitle
                    val tvMessageTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvMessageTitle != null) {
                        id = ResourceIds.viewOTC
                        val viewOTC = ViewBindings.findChildViewById<OneTimeCodeV5View>(view, id)
                        if (viewOTC != null) {
                            // also stores the binding in the field before returning it, which is
                            // what lets the later lifecycle methods reach the views.
                            return AcFragmentSignupStepOtcBinding(
                                view as LinearLayout, header, tvMessage, tvMessageTitle, viewOTC
                            ).also { binding = it }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after super.initData; the three listeners are attached before any code is requested.
     */
    override fun initData() {
        super.initData()
        binding?.let {
            it.viewOTC.loadingCallback = TaggedCompleteCallback(this, 13)
        }
        binding?.let {
            it.viewOTC.sendCodeListener = SignUpOtcListener(this)
        }
        binding?.let {
            it.viewOTC.setCodeEnteredListener(SignUpOtcListener(this))
        }
        // sendOtpResult comes from the activity's pre-check response, and is false when the host
        // is not SignUpActivity or has no such response.
        val activity = signUpActivity()
        val sendOtpResult =
            if (activity != null && activity.preCheckPhoneRsp != null) activity.preCheckPhoneRsp!!.sendOtpResult
            else false

        if (activity != null) {
            // The presenter is asked for a code only when the stored token is not valid and
            // sendOtpResult is false; a valid token with sendOtpResult false leads to no request
            // here.
            if (!activity.isSmsTokenValid() && !sendOtpResult) {
                mPresenter?.getSmsCode(0)
            }
        }
        // When sendOtpResult is true, no request is made here; instead the retriever is started, a
        // fixed 60000 ms countdown is set, and the sent toast is shown for channel 0.
        if (sendOtpResult) {
            try {
                val client = SmsRetriever.getClient(requireContext())
                val maybe = client.startSmsRetriever()
                checkNotNull(maybe)
            } catch (e: Exception) {
            }
            binding?.viewOTC?.setOtcTimeout(60000)
            getActivity()?.run {
                showToastDialog(
                    AppCommonUtils.getOtpSentTips(0, fullMobileNumber, null),
                    icon = IconResources.pay_SelectedOutline
                )
            }
        }
        binding?.let { setVisibleOrGone(it.layoutHeader.titleText, false) }
    }

    /**
     * The back icon gets the step's own click listener and the contact-us icon a shared action
     * listener; the return value is a fixed 0.
     */
    override fun setupViewModel(): Int {
        binding?.let {
            it.layoutHeader?.backIcon?.setOnClickListener(SignUpStepOtcClickListener(this, 0))
        }
        binding?.let {
            it.layoutHeader?.contactUsIcon?.setOnClickListener(ActionClickListener(19))
        }
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return SignUpOtcPresenter()
    }

    /**
     * Null when mActivity is another activity type or null; callers treat that as having no
     * sign-up data.
     */
    fun signUpActivity(): SignUpActivity? {
        return mActivity as? SignUpActivity
    }

    /**
     * Pending UI handler messages are removed before super runs, and the binding is cleared last,
     * so anything that runs afterwards finds no views.
     */
    override fun onDestroyView() {
        getUIHandler().removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding = null
    }

    /**
     * After the dialog is shown, the typed code is cleared and the keyboard is closed.
     */
    override fun onGetSmsTokenFail(reason: String) {
        activity?.run {
            common.AppUtils2.createDialog(
                this,
                title = "Code Authentication Failed",
                iconRes = DrawableRes2.ac_quit_icon_3,
                content = reason,
                positiveTextRes = CoreStrings.core_confirm,
            )
        }
        binding?.viewOTC?.binding?.smsCodeView?.setText("")
        binding?.let {
            KeyboardUtils.hideSoftInput(it.viewOTC)
        }
    }

    /**
     * Runs on the main thread because it writes to views. Only event type 515 is handled, and the
     * first run of four digits in its content is taken as the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.eventType == 515) {
            val smsCode: String =
                CommonUtils.findDigitsOfLength(
                    4,
                    event.eventContent
                )
            // TextUtils.isDigitsOnly returns true for an empty string, so the isNotEmpty check is
            // what stops an empty code from being set and tracked.
            if (smsCode.isNotEmpty() && TextUtils.isDigitsOnly(smsCode)) {
                StatisticsUtil.getInstance().trackEventName("JalreVo_SignUpOTP_autofill")
                binding?.viewOTC?.setCode(smsCode)
            }
        }
    }

    /**
     * Back to the code entry after the retain dialog: the code field takes focus with the keyboard.
     */
    fun nextStep() {
        binding?.viewOTC?.binding?.smsCodeView?.editText?.let { KeyboardUtils.showSoftInput(it) }
    }

    /**
     * Must stay paired with the register call in onResume: EventBus throws if a subscriber is
     * registered twice, and codes that arrive while the fragment is paused are not delivered.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Whatever the request code, a denial falls back to opening the dialer with dialNumber.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        dialPhone(dialNumber)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 740 goes on; the loading dialog is shown only when sendUssdRequest
        // returns true, and onReceiveUssdResponse hides it again.
        if (requestCode == 740) {
            if (CommonUtils.sendUssdRequest(
                    activity,
                    ussdSlot,
                    dialNumber,
                    740,
                    this
                )
            ) {
                showLoadingDialog(true)
            }
        }
    }

    /**
     * 直接收拨此次 USSD 的返回内容
     * 检测短信是否为4位
     */
    override fun onReceiveUssdResponse(
        success: Boolean,
        accountNumber: String?,
        sequence: CharSequence?,
        ussdSlot: Int
    ) {
        // The loading dialog is hidden on every outcome. A failed reply, or one with no four-digit
        // run, opens the dialer with the accountNumber it carries, not with the dialNumber field.
        showLoadingDialog(false)
        if (success) {
            val smsCode =
                CommonUtils.findDigitsOfLength(4, sequence)
            if (TextUtils.isEmpty(smsCode)) {
                dialPhone(accountNumber)
            } else {
                //长度等于4位则作为 OTC
                //set code
                binding?.viewOTC?.setCode(smsCode)
            }
        } else {
            dialPhone(accountNumber)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * A null data or an empty token is ignored. Otherwise the token is stored with its effective
     * seconds, every entry above "SignUpStep1Fragment" is popped (flag 0 keeps that entry itself),
     * and the PIN fragment is shown. Any exception is caught, which can leave the token stored
     * while the screen stays on this step.
     */
    override fun onSmsTokenReceived(data: SmsActionRsp.DataBean?) {
        data?.let {
            if (TextUtils.isEmpty(data.smsToken)) {
                return
            }
            try {
                val signUpActivity = signUpActivity()
                if (signUpActivity != null) {
                    val smsToken: String? = data.smsToken
                    signUpActivity.setSmsToken(data.effectiveSeconds, smsToken)
                    signUpActivity.supportFragmentManager.popBackStack("SignUpStep1Fragment", 0)
                    signUpActivity.showInputPinFragment()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getPageAlias(): String {
        return "OtpVerification"
    }

    /**
     * Uri.encode escapes characters such as #, which would otherwise be read as a URI fragment in
     * a dial string. When no dialer is available, the long toast is shown with an empty argument
     * array.
     */
    fun dialPhone(phone: String?) {
        try {
            PhoneUtils.dial(Uri.encode(phone))
        } catch (e: Exception) {
            ToastUtils.showLong(
                getString(StringIds.ac_no_dial_application),
                *arrayOfNulls<Any>(0)
            )
        }
    }

    /**
     * Called with true from the failure path of handleSendSmsRsp; the call does nothing once the
     * binding is gone.
     */
    override fun updateSendSmsButton(enable: Boolean) {
        binding?.viewOTC?.setSendOtcButtonState(enable)
    }


    companion object {
        fun newInstance() = SignUpStepOtcFragment()
    }

    /**
     * Shows a send failure inline, in the code view's error line (the code view's clearInputError hides it
     * again on the next send).
     */
    fun showErrorMessage(message: String?) {
        // Returns without a change when the binding or the error view is missing; a null message
        // shows as empty text.
        val errorView = binding?.viewOTC?.binding?.tvInputError ?: return
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
