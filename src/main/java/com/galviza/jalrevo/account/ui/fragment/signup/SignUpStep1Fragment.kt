/*
 * Runs the first sign-up step: the user types a phone number, accepts the agreement checkboxes and
 * submits, and SignUpPresenter checks the number before the host SignUpActivity moves on to the
 * code step or the PIN step. Presenter results come back through the SignUpContract.View callbacks
 * in this class. Each callback either shows a dialog or an error, or stores the pre-check on the
 * activity and navigates. State shared with the activity lives on the activity itself: the sign-up
 * request, pendingText, preCheckPhoneRsp and the view model's signUpState. A remote-config value,
 * signUpRule, chooses between one combined agreement checkbox and separate terms and privacy
 * checkboxes, and an EventBus message can switch it while the screen is open.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account.login.ActionClickListener
import app.dialog3.DialogBuilder
import app.view.logEvent
import viewutil.ViewUtils
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.view.visible
import logging.Logger2
import app.mtn.auth.MtnRedirectHelper
import app.drawee.AppUtils2 as AppUtils
import app.dispatch2.AdSwitchManager
import app.dispatch2.CallbackDispatcher
import dialoghelper.DialogHelper
import app.account.presenter.SignUpPresenter
import app.remoteconfig.SettingsStore
import app.signup.ui.MtnVerifyResultListener
import app.signup.ui.SignUpStep1TextWatcher
import app.util.CommonUtils
import app.util.GlobalTimer
import app.util.StatisticsUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mikepenz.iconics.view.IconicsCheckBox
import com.jalrevo.lib.ui.form.PpPhoneEditText
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.databinding.AcFragmentSignupStep1Binding
import com.galviza.jalrevo.account.databinding.AcLayoutSignupMobileViewBinding
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.dialog.SignUpPermissionDialog
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.utils.KeyBoardListenerHelper
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener as ValreBexActionClickListener
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignUpStep1Fragment : BaseMVPFragment<SignUpPresenter>(), SignUpContract.View,
    KeyBoardListenerHelper.OnKeyBoardChangeListener, CustomActionCallback, IAutoTrack, View.OnClickListener {

    /**
     * Set by createViewBinding and null before that. Every view access goes through ?., so a call
     * made before inflation does nothing.
     */
    var binding: AcFragmentSignupStep1Binding? = null

    /**
     * Filled from the inflated form stub in initView. Validation, submit and getFullPhoneNumber
     * all read mobileNumber from it.
     */
    @JvmField var phoneEditText: PpPhoneEditText? = null
    var invitationCodeEdit: AppCompatEditText? = null
    @JvmField var invitationErrorView: TextView? = null

    private var statusText: TextView? = null
    private var agreementView: View? = null
    private var agreementCheckBox: IconicsCheckBox? = null
    private var allAgreementView: View? = null
    private var allAgreementCheckBox: IconicsCheckBox? = null
    private var privacyView: View? = null
    private var privacyCheckBox: IconicsCheckBox? = null

    private val useDirectFlow: Boolean = true
    /**
     * When true, a submit first passes through SignUpPermissionDialog. Only handleAppConfigResult
     * sets it to true. initView clears it through extraFlag, and continueSignUp clears it so the
     * retried submit skips the dialog.
     */
    var needPermissionDialog: Boolean = false
    var isShowOnceFlag: Boolean = true
    private var isExitTipsShow = false


    private var keyBoardListenerHelper: KeyBoardListenerHelper? = null

    /**
     * Holds the open permission dialog only. The dismiss listener set in submitPhoneNumber resets
     * it to null.
     */
    @JvmField var signUpPermissionDialog: SignUpPermissionDialog? = null

    var adView: SingleAdView? = null

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Both layout ids return 0, because the view comes from createViewBinding instead.
     */
    override fun getLayoutId4(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // also keeps the inflated binding in the field so the other methods can reach its views.
        return AcFragmentSignupStep1Binding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initView(): Int {
        // Without Firebase the rule falls back to 1, a single combined agreement checkbox. Either
        // branch replaces the field's default of 2.
        if (BaseApplication.isFirebaseInitialized()) {
            signUpRule = FirebaseRemoteConfig.getInstance().getLong("featureSignUpRule")
        } else {
            signUpRule = 1L
        }

        getSignUpActivity()?.apply {
            // This clears the flag only at this point. A later handleAppConfigResult carrying
            // "true" can still set it again.
            if (this.extraFlag) {
                needPermissionDialog = false
            }
        }

        // The number field sits in the form stub; its edits revalidate the sign-up button.
        phoneEditText = binding?.stubForm?.inflate()?.let { AcLayoutSignupMobileViewBinding.bind(it).inputMobile }
        phoneEditText?.setEditTextWatcher(SignUpStep1TextWatcher(this, 1))
        binding?.textViewSignUp?.setOnClickListener { submitPhoneNumber() }
        binding?.titleBar?.contactUsIcon?.setOnClickListener(ActionClickListener(14))
        binding?.titleBar?.backIcon?.setOnClickListener { activity?.onBackPressed() }


        if (AppConfig.isDebugMode() && ActivityManager.isUserAMonkey()) {
            // 防止工具 monkey 误操作
            binding?.titleBar?.contactUsIcon?.setVisibleOrGone(false)

        }

        // Created here, attached as a listener in each onResume and destroyed in onDestroy.
        keyBoardListenerHelper = KeyBoardListenerHelper(activity)
        return 0
    }


    override fun getLayoutId(): Int {
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only this event type is handled. The rule is re-read and applied only when it differs
        // from the stored one, so repeated events don't reset a box the user has toggled. A new
        // rule of 1 unchecks the box and 2 checks it; any other value, such as 0, is stored but
        // leaves the box as it is.
        if (event.eventType == 593) {
            val newSignUpRule = if (BaseApplication.isFirebaseInitialized()) {
                FirebaseRemoteConfig.getInstance().getLong("featureSignUpRule")
            } else {
                1L
            }
            if (signUpRule != newSignUpRule) {
                signUpRule = newSignUpRule
                if (signUpRule == 1L) {
                    setAgreementChecked(false)
                } else if (signUpRule == 2L) {
                    setAgreementChecked(true)
                }
            }
        }
    }

    /**
     * initView always overwrites this default before the user can submit.
     */
    private var signUpRule: Long = 2L

    override fun initData() {
        super.initData()
        // Pairs with the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this)

        // 获取补充app配置
        mPresenter?.queryAppConfig()
        context?.let { context ->
            val mtnVerifyEnabled = if (!BaseApplication.isFirebaseInitialized()) {
                false
            } else {
                FirebaseRemoteConfig.getInstance().getBoolean("featureMtnNumberVerify")
            }
            if (!mtnVerifyEnabled) {
                Logger2.log(TAG, Log.DEBUG, "getMtnAuthCode disabled")
            } else {
                if (!MtnRedirectHelper.isOnMTNNetwork(getContext()!!)) {
                    Logger2.log(TAG, Log.DEBUG, "getMtnAuthCode not on mtn network")
                } else {
                    var mtnClientId: String?
                    try {
                        // If the lookup throws, the id stays null, and after the log line nothing
                        // further happens.
                        mtnClientId = SettingsStore.instance().getString("mtnClientId", "")
                    } catch (e: Exception) {
                        Logger2.error(TAG, "getMtnAuthCode mtnClientId not found $e")
                        mtnClientId = null
                    }
                    if (mtnClientId != null) {
                        // A non-empty id starts verification, whose auth code arrives in
                        // handleVerifyMtnNumber. An empty id is handed to SettingsStore.report
                        // with a MtnVerifyResultListener for this fragment instead.
                        if (!TextUtils.isEmpty(mtnClientId)) {
                            mPresenter?.verifyMtnNumber(
                                getContext(), mtnClientId, "https://wallet.example/al/home"
                            )
                        } else {
                            SettingsStore.instance().report(
                                MtnVerifyResultListener(this), "mtnClientId"
                            )
                        }
                    }
                }
            }
        }
        // Posting to the decor view runs both checks as a later main-thread message, after the
        // current init work has finished.
        activity?.window?.decorView?.post {
            checkSpEssentialInfo()
            checkSpKYCInfo()
        }
    }

    fun setAgreementChecked(checked: Boolean) {
        agreementCheckBox?.apply {
            // The listener is removed before isChecked changes, so the change made in code doesn't
            // fire it. The listener put back calls this method, which again detaches first, so one
            // user tap is handled once and does not loop.
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener { _, isCheckedNow ->
                setAgreementChecked(isCheckedNow)
            }
        }
        // Every call, including one from a user tap, mirrors the box state into signUpState on the
        // activity's view model.
        getSignUpActivity()?.signUpViewModel?.signUpState?.value = checked
    }

    override fun onResume() {
        super.onResume()

        keyBoardListenerHelper?.setOnKeyBoardChangeListener(this)
    }

    private fun submitPhoneNumber() {
        // validatePhoneInput also refreshes the button's enabled state. Fewer than 10 characters
        // stops the submit here.
        if (!validatePhoneInput()) return
        KeyboardUtils.hideSoftInput(activity)
        GlobalTimer.lastTime = 0L

        val mobileNumber = phoneEditText?.mobileNumber
        if (!CommonUtils.isValidMobileNumber(phoneEditText?.mobileNumber)) {
            phoneEditText?.showError("Please enter a 10 or 11-digit phone number.")
            return
        }
        // 11位且不是0开头，则提示号码不正确
        if (mobileNumber?.length == 11
            && mobileNumber.startsWith("0") != true
        ) {
            phoneEditText?.showError("Invalid phone number.")
            return
        }
        // A rule above 0 checks the single combined box. A rule of 0 or below checks terms first,
        // then privacy. A null checkbox gives null, which is not false, so it doesn't block. Each
        // refusal shakes the matching row and shows a toast dialog.
        if (signUpRule > 0L && agreementCheckBox?.isChecked == false) {
            shakeView(agreementView);
            context?.showToastDialog("Please read and agree to the Terms & Conditions and Privacy Policy.")
            return
        } else if (signUpRule <= 0L){
            if (allAgreementCheckBox?.isChecked == false) {
                shakeView(allAgreementView);
                context?.showToastDialog("Please read and agree to Terms & Conditions.")
                return
            }
            else if (privacyCheckBox?.isChecked == false) {
                shakeView(privacyView);
                context?.showToastDialog("Please read and agree to Privacy Policy.")
                return
            }
        }

        // With the ad switch off, continueSignUp runs at once. With it on, the dialog's callback
        // continues only when the first element of its list is true, so an empty list or false
        // leaves the submit stopped.
        if (needPermissionDialog) {
            CallbackDispatcher.ensureInstance()
            if (AdSwitchManager.isEnabled()) {
                signUpPermissionDialog =
                    SignUpPermissionDialog(activity, isShowOnceFlag) { userPristineState ->
                        if (userPristineState.firstOrNull() == true) {
                            // 继续注册
                            continueSignUp()
                        }
                    }
                signUpPermissionDialog?.show()
                // The listener is attached after show, and it drops the field's reference when the
                // dialog closes.
                signUpPermissionDialog?.setOnDismissListener {
                    signUpPermissionDialog = null
                }
            } else {
                continueSignUp()
            }
        } else if (!useDirectFlow) {
            val url = AppConfig.getH5Url("/h5/policy/ng/wallet")
            openPrivacyPage(url)
        } else {
            activity?.apply {
                logEvent("SignUpHomeButton")
            }
            // With no invitation code, any earlier invitQrCode is cleared so it isn't sent, and
            // the number is checked together with pendingText. Otherwise the code is checked
            // first, and handleCheckInvitationCode chains on to the same number check.
            if (TextUtils.isEmpty(getInvitationCode())) {
                getSignUpActivity()?.getSignUpReq()?.invitQrCode = null
                mPresenter?.checkMobileNumber(getFullPhoneNumber(), getSignUpActivity()?.pendingText)
            } else {
                mPresenter?.checkInvitationCode(getInvitationCode())
            }
        }
    }

    private fun openPrivacyPage(url: String) {
        val title = getString(R.string.ac_msg_terms_line23)
        val btn1Text = getString(R.string.ac_confirm)

        Companion.openWebPage(url, title, btn1Text);
    }

    fun continueSignUp() {
        // The flag is cleared before resubmitting, so submitPhoneNumber runs every validation and
        // checkbox check again and then reaches the presenter instead of reopening the dialog.
        this.needPermissionDialog = false
        if (useDirectFlow) {
            submitPhoneNumber()
        } else {
            val url = AppConfig.getH5Url("/h5/policy/ng/wallet")
            openPrivacyPage(url)
        }
    }

    /**
     * The step's essential field is the number: one handed to sign-up (the request's, else the
     * typed-in extra) fills an empty field, and the sign-up button follows validatePhoneInput.
     */
    fun checkSpEssentialInfo() {
        // Returns early if the form stub has not been inflated yet.
        val field = phoneEditText ?: return
        if (TextUtils.isEmpty(field.mobileNumber)) {
            // The request's mobileNo is preferred over inputNumber. A number the user already
            // typed is never overwritten.
            val handed = getSignUpActivity()?.let { it.signUpReq?.mobileNo ?: it.inputNumber }
            if (!TextUtils.isEmpty(handed)) {
                field.setEditContent(handed)
            }
        }
        // Runs even when nothing was filled, so the button state matches the field.
        validatePhoneInput()
    }

    /**
     * When the activity already holds a pre-check for the number in the field (back on this step)
     * that asks for KYC details, the check is dropped so the next submit asks again with the
     * present fields; a pre-check for another number is dropped as well. A step no longer shown
     * (passed through on the way from the code step to the PIN step) keeps it, and the identity
     * verification after sign-up is handed it.
     */
    fun checkSpKYCInfo() {
        // If this runs before the fragment is resumed, the kept pre-check is left in place.
        if (!isResumed) return
        val host = getSignUpActivity() ?: return
        val kept = host.preCheckPhoneRsp ?: return
        val phone = getFullPhoneNumber()
        // An empty field makes the full number null, so a kept check that holds a phone is
        // dropped. A kept check for the same full number with all three flags false survives.
        if (kept.phone != phone || kept.needNameVerify || kept.needExtraInfo || kept.needAddress) {
            host.preCheckPhoneRsp = null
        }
    }

    fun validatePhoneInput(): Boolean {
        val phone = phoneEditText?.mobileNumber
        // Elvis binds tighter than >=, so a null number counts as length 0. Example: "801234567"
        // has 9 characters, so the result is false and the button is disabled.
        val valid = !TextUtils.isEmpty(phone) && phone?.length ?: 0 >= 10
        binding?.textViewSignUp?.isEnabled = valid
        return valid
    }

    fun proceedWithPhone(result: PreCheckPhoneRsp) {
        getSignUpActivity()?.apply {
            // Stored on the activity so that checkSpKYCInfo can later compare it against the
            // field.
            this.preCheckPhoneRsp = result
            if (result.isNeedNameVerify) {
            }
        }

        CommonUtils.preloadImage(activity, result.detainmentPhoto)

        val phone = getFullPhoneNumber()
        // An empty field leads to no navigation. Otherwise mobileNo is set, then the PIN step
        // opens when the SMS token is valid, and the code step opens when it is not.
        if (!TextUtils.isEmpty(phone)) {
            getSignUpActivity()?.apply {
                getSignUpReq()?.mobileNo = phone

                if (isSmsTokenValid()) {
                    showInputPinFragment()
                } else {
                    showOtcFragment()
                }
            }
        }
    }

    override fun getPageAlias(): String {
        return "RegistrationHome"
    }

    override fun goBack(s: String?): Boolean {
        // The first back press only sets the flag and returns true. Later presses track
        // SignUpBackButton and return false. The flag is never reset in this class.
        if (!isExitTipsShow) {
            isExitTipsShow = true
            return true
        }
        StatisticsUtil.getInstance().trackEvent("SignUpBackButton")
        return false
    }

    override fun handleAppConfigResult(rsp: QueryUiResourceRsp1) {
        val pData = rsp.data
        if (pData != null) {
            try {
                // Only "true" or "false", ignoring case, changes the flag. A missing or other
                // value keeps the current setting, and an exception from the lookup is swallowed.
                val switchValue: String? = pData["switchSignUpPermissionDialog"]
                if ("false".equals(switchValue, ignoreCase = true)) {
                    this.needPermissionDialog = false
                } else if ("true".equals(switchValue, ignoreCase = true)) {
                    this.needPermissionDialog = true
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun handleCheckInvitationCode(result: CommonResult) {
        super.handleCheckInvitationCode(result)
        // Success stores the entered code on the request and then runs the same number check as
        // the direct path. Failure shows respMsg in the invitation error view.
        if (result?.isSuccess == true) {
            getSignUpActivity()?.getSignUpReq()?.invitQrCode = getInvitationCode()
            mPresenter?.checkMobileNumber(getFullPhoneNumber(), getSignUpActivity()?.pendingText)
        } else {
            invitationErrorView?.visible()
            invitationErrorView?.text = result?.respMsg
        }
    }

    override fun handleVerifyMtnNumber(valid: Boolean, data: String?) {
        Logger2.log(TAG, Log.DEBUG, "handleVerifyMtnNumber: get mtn auth code ok")
        val authCode = data
        // The auth code is kept on the activity as pendingText, which the next checkMobileNumber
        // call sends along.
        getSignUpActivity()?.pendingText = authCode
    }

    override fun onCheckMobileNumberResult(result: CommonBeanResult<PreCheckPhoneRsp>?) {
        // A null result is ignored, and a failed result shows respMsg. For a success the first
        // matching case wins, in this order: blacklisted, existing member, token present, verify
        // tip present, and otherwise proceed.
        if (result != null) {
            if (result.isSuccess) {
                val data = result.data
                if (data.blacklist) {
                    phoneEditText?.showError("Invalid phone number.")
                } else if (data.memberUser) {
                    // Status "0" opens a cancelable abnormal-account dialog with contact-us and
                    // cancel buttons. Any other member status opens a non-cancelable log-in dialog
                    // whose button receives the response.
                    if (data.memberStatus == "0") {
                        context?.let { context ->
                            val builder = DialogBuilder(context)
                            builder.style = 1
                            builder.setTitleRes(CoreR.string.core_opps)
                            builder.setTitle(getString(R.string.ac_account_abnormal))
                            builder.message = getString(R.string.ac_msg_account_abnormal)
                            builder.firstButtonText = getString(R.string.ac_contact_us)
                            builder.firstButtonListener = ActionClickListener(15)
                            builder.setSecondButton(CoreR.string.core_cancel, null)
                            builder.cancelable = true
                            builder.layoutType = 1
                            DialogHelper.show(builder, false, false)
                        }
                    } else {
                        val fullPhone = getFullPhoneNumber()
                        val memberUserRsp = result.data
                        StatisticsUtil.getInstance().trackViewEvent(
                            ViewEvent("SignUpNeedLogin").add("phone", fullPhone)
                        )
                        activity?.let { activity ->
                            val builder = DialogBuilder(activity)
                            builder.style = 1
                            builder.setTitleRes(CoreR.string.core_opps)
                            builder.setTitle("")
                            builder.message = getString(R.string.ac_msg_go_login)
                            builder.setMainButton(
                                R.string.ac_log_in_now,
                                ValreBexActionClickListener(21, this@SignUpStep1Fragment, memberUserRsp)
                            )
                            builder.cancelable = false
                            builder.layoutType = 1
                            DialogHelper.show(builder, false, false)
                        }
                    }
                } else if (!TextUtils.isEmpty(result.data.mtnToken)) {
                    Logger2.log(TAG, Log.DEBUG, "handleVerifyMtnNumber: get mtn token ok")
                    // pendingText moves into the request's mtnAuthCode and is cleared so it isn't
                    // sent again. setSmsToken runs before proceedWithPhone, which reads
                    // isSmsTokenValid to choose the next step.
                    getSignUpActivity()?.let { activity ->
                        activity.getSignUpReq()?.mtnAuthCode = activity.pendingText
                        activity.pendingText = null
                        activity.getSignUpReq()?.mobileNo = getFullPhoneNumber()
                        activity.setSmsToken(300, result.data.mtnToken)
                    }
                    proceedWithPhone(result.data)
                } else if (!TextUtils.isEmpty(result.data.phoneVerifyTip)) {
                    // "Re-enter" has no listener and only closes the dialog. The continue button's
                    // listener receives the whole result.
                    activity?.let { activity ->
                        val builder = DialogBuilder(activity)
                        builder.style = 1
                        builder.setTitleRes(CoreR.string.core_opps)
                        builder.setTitle(getString(R.string.ac_unusual_phone_number_alert))
                        builder.iconRes = R.drawable.ac_quit_icon_7
                        builder.message = result.data.phoneVerifyTip
                        builder.firstButtonText = "Re-enter"
                        builder.firstButtonListener = null
                        builder.setSecondButton(
                            R.string.ac_continue,
                            ValreBexActionClickListener(22, this@SignUpStep1Fragment, result)
                        )
                        builder.cancelable = false
                        builder.layoutType = 1
                        DialogHelper.show(builder, false, false)
                    }
                } else {
                    proceedWithPhone(result.data)
                }
            } else {
                ViewUtils.showErrorMessage(this, result.respMsg)
            }
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return SignUpPresenter()
    }

    override fun showLoadingView(isLoading: Boolean) {
        // While a request is out, both inputs are disabled so the number and code can't change
        // under it.
        binding?.textViewSignUp?.setLoading(isLoading)
        phoneEditText?.editText?.isEnabled = !isLoading
        invitationCodeEdit?.isEnabled = !isLoading
    }

    /**
     * 获取完整的电话号码，包括国家代码+电话号码
     */
    fun getFullPhoneNumber(): String? {
        val mobileNumber = phoneEditText?.mobileNumber
        // An empty field gives null. The local number is combined with the app's country locale.
        if (TextUtils.isEmpty(mobileNumber)) return null
        return PhoneBaseNumberUtils.getFullMobileNumber(
            mobileNumber, BaseApplication.getCountryLocale()
        )
    }

    fun getInvitationCode(): String? {
        // Null when the field is absent, and submit treats that as no code.
        return invitationCodeEdit?.editableText?.toString()
    }

    override fun onClick(v: View?) {
        // ac_view_tag1 opens the terms page and ac_view_tag2 the privacy page. Any other view id
        // is ignored.
        if (v?.id == R.id.ac_view_tag1) {
            val url = AppConfig.getH5Url("/h5/conditions/ng/wallet")
            val title = getString(R.string.ac_terms_and_conditions)
            val btn1Text = getString(R.string.ac_confirm)
            Companion.openWebPage(url, title, btn1Text)
        } else if (v?.id == R.id.ac_view_tag2) {
            val url = AppConfig.getH5Url("/h5/policy/ng/wallet")
            openPrivacyPage(url)
        }
    }

    fun getSignUpActivity(): SignUpActivity? {
        // The safe cast gives null when the host is another activity, and every step that needs
        // the activity then does nothing.
        return mActivity as? SignUpActivity
    }

    override fun onDestroy() {
        keyBoardListenerHelper?.destroy()
        // Clears every pending callback and message on the UI handler before the fragment is
        // destroyed.
        getUIHandler()?.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unregisters only if registered, since initData registers and EventBus complains about
        // unknown subscribers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = SignUpStep1Fragment()

        fun openWebPage(url: String, title: String, btn1Text: String) {
            // In a debug monkey run, or on an old device, the URL opens through an intent.
            // Otherwise it opens in the in-app web view, with the title under "extra_title" and
            // the button text under "extra_Btn1Text".
            if (AppConfig.isDebugMode() && ActivityManager.isUserAMonkey()) {
                ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(url, true))
                // 防止工具 monkey 误操作，直接走
            } else if (BaseApplication.get().isOldAndroidDevice()) {
                ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(url, true))
            } else {
                val bundle: Bundle = Bundle()
                bundle.putString("extra_title", title)
                bundle.putString("extra_Btn1Text", btn1Text)
                AppUtils.openWebViewWithBundle(bundle, url)
            }
        }

        fun shakeView(view: View?) {
            // Runs for 800 ms in all. The keyframes swing 25, then 15, then 6 pixels each way and
            // end at 0, so the view comes to rest where it started.
            val set = AnimatorSet()
            set.duration = 800
            set.interpolator = AnticipateOvershootInterpolator()
            set.play(
                ObjectAnimator.ofFloat(
                    view, "translationX",
                    *floatArrayOf(0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                )
            )
            set.start()
        }
    }

    override fun OnKeyBoardChange(isKeyBoardShow: Boolean, keyBoardHeight: Int) {

    }

    /**
     * Delayed init (after the first frame): the stored essential and KYC info are checked.
     */
    fun delayInit() {
        // Runs the same two checks as the block posted from initData.
        checkSpEssentialInfo()
        checkSpKYCInfo()
    }
}
