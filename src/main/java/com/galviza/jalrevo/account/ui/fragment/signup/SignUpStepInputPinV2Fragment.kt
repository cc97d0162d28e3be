/*
 * Runs the sign-up step where the user types a new PIN twice and, once it passes the checks, sends
 * the sign-up request. Both PIN views report typing and hide-state changes to this fragment, and
 * validatePin compares the two fields and applies the forbidden-PIN rules. submitPin writes the
 * encrypted PIN into the host SignUpActivity's signUpReq and calls the presenter; when an
 * invitation code is typed, the code is checked first and a passing result re-enters submitPin.
 * Presenter results return through handlePreSignUpResult, handleCheckInvitationCode and
 * handleUserInfo, which store session values, show result dialogs or move on to identity
 * verification. The window is kept secure while the page is resumed.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import app.callback.DismissDispatcher
import app.callback.DismissListener

import app.update.LocationManager2

import app.common.prefs.AppUtils2

import app.billpayment.home.DeferredPostTask

import app.util.StatisticsUtil as Analytics
import app.util.CommonDialogHelper
import app.util.HandlerWrapper

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.databinding.AcFragmentSignupInputPinV2Binding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.blankj.utilcode.util.KeyboardUtils

import app.dialog3.DialogBuilder


import app.account.login.ActionClickListener
import app.account.login.ClickDispatcher as ActivityConfirmListener
import app.account.login.DispatchLambda

import app.icons.DrawableUtils

import icons.jalrevo.IconResources

import app.signup.ui.SignUpStepInputPinClickListener
import app.signup.ui.SignUpPinRetentionTask

import app.login.nav.PinLengthConfig

import app.account.presenter.SignUpPresenter

import app.view.setVisibleOrGone
import app.view.show

import app.log.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpStepInputPinV2Fragment : BaseMVPFragment<SignUpPresenter>(), SignUpContract.View,
    CustomActionCallback, PinEntryView.OnPinEnteredListener,
    PinEntryView.OnPinHideStateChangeListener, IAutoTrack {

    /**
     * While true, goBack returns false at once and starts no retention task.
     */
    @JvmField
    var isSubmitting = false
    companion object {
        fun newInstance() = SignUpStepInputPinV2Fragment()

        /**
         * Reads the typed PIN text, or null when the view or its edit text is missing.
         */
        private fun getPinText(pinView: PinEntryView?): String? =
            pinView?.editText?.editableText?.toString()
    }

    @JvmField
    var binding: AcFragmentSignupInputPinV2Binding? = null
    var memberInfo: MemberInfo? = null
    var preSignUpRsp: PreSignUpRsp? = null
    var isShowingOtpRetainDialog = false
    @JvmField
    var showPin = true

    /**
     * Runs SignUpPinRetentionTask off the main thread in the lifecycle scope, so it is cancelled
     * with the fragment, and returns true without waiting for it.
     */
    override fun goBack(tag: String?): Boolean {
        if (isSubmitting) return false
        lifecycleScope.launch(Dispatchers.IO) {
            SignUpPinRetentionTask(this@SignUpStepInputPinV2Fragment).invoke()
        }
        return true
    }

    override fun getLayoutId(): Int = 0

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun getPageAlias(): String = "SetPIN"

    override fun getLayoutId4(): Int = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // Not attached to the container here; the binding is kept so every later null-safe binding
        // access can reach the views.
        return AcFragmentSignupInputPinV2Binding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initData() {
        super.initData()
        val handler: Handler = getUIHandler()
        // View.post queues the task on the UI thread and, if the decor view is not attached yet,
        // holds it until it is.
        activity?.window?.decorView?.post(
            DeferredPostTask(
                handler,
                this,
                this,
                13
            )
        )
    }

    override fun initView(): Int {
        binding?.layoutHeader?.tvRight?.setVisibleOrGone(false)
        binding?.btnNext?.setOnClickListener(SignUpStepInputPinClickListener(this, 0))
        binding?.layoutHeader?.backIcon?.setOnClickListener(SignUpStepInputPinClickListener(this, 1))
        binding?.layoutHeader?.contactUsIcon?.setOnClickListener(ActionClickListener(17))
        // Both PIN views report completed entry and hide changes to this fragment, so onPinEntered
        // and onHideStateChanged serve both fields.
        binding?.pinView1?.apply {
            setOnPinEnteredListener(this@SignUpStepInputPinV2Fragment)
            holder = this@SignUpStepInputPinV2Fragment
        }
        binding?.pinView2?.apply {
            setOnPinEnteredListener(this@SignUpStepInputPinV2Fragment)
            holder = this@SignUpStepInputPinV2Fragment
        }
        // The icon is set from showPin before the eye gets its click listener.
        updateEyeIcon(showPin)
        binding?.ivEyes?.setOnClickListener(SignUpStepInputPinClickListener(this, 2))
        binding?.ivShowInputInvitationCode?.setOnClickListener(SignUpStepInputPinClickListener(this, 3))
        return 0
    }

    /**
     * A true value shows the pay_Hide icon and false shows pay_Show.
     */
    fun updateEyeIcon(showPin: Boolean) {
        binding?.ivEyes?.run {
            setImageDrawable(
                IconicsDrawable(
                    requireContext(),
                    if (showPin) IconResources.pay_Hide
                    else IconResources.pay_Show
                )
                    .apply {
                        // The eye icon is sized and tinted by DispatchLambda kind 7.
                        DispatchLambda(
                            this@SignUpStepInputPinV2Fragment,
                            7
                        ).invoke(this)
                    }
            )
        }
    }

    /**
     * Keeps both fields hidden or shown together, skipping the view that raised the change, since
     * it already has that state; a change on pinView1 only updates pinView2.
     */
    override fun onHideStateChanged(pinEntryView: PinEntryView?, isHide: Boolean) {
        if (pinEntryView != binding?.pinView1) {
            binding?.pinView1?.setHidden(isHide)
        }
        if (pinEntryView != binding?.pinView2) {
            binding?.pinView2?.setHidden(isHide)
        }
    }

    /**
     * The pin argument is ignored; both fields are read afresh on each call, and old error texts
     * are cleared first.
     */
    override fun onPinEntered(pin: String?) {
        binding?.tvError1?.setVisibleOrGone(false)
        binding?.tvError2?.setVisibleOrGone(false)
        var enable = false
        val pin1 = getPinText(binding?.pinView1)
        val pin2 = getPinText(binding?.pinView2)
        // Next is enabled only when both fields hold exactly PIN_LENGTH characters.
        if (pin1?.length == PinLengthConfig.PIN_LENGTH && pin2?.length == PinLengthConfig.PIN_LENGTH) {
            enable = true
        }
        binding?.btnNext?.isEnabled = enable
        val realPin = getPinText(binding?.pinView1)
        // With both full, the keyboard closes and the PINs are checked at once; with only the
        // first full, say 6 of 6 with the second at 3, focus jumps to the second field.
        if (binding?.btnNext?.isEnabled == true) {
            KeyboardUtils.hideSoftInput(activity)
            validatePin(realPin)
        } else if (realPin?.length == PinLengthConfig.PIN_LENGTH) {
            binding?.pinView2?.editText?.requestFocus()
        }
    }

    /**
     * Compares the two fields rather than the argument; the argument is used only for the
     * forbidden-PIN rules. Returns true only when the fields match and no rule rejects the PIN,
     * and otherwise puts the reason under one field.
     */
    fun validatePin(pin: String?): Boolean {
        val isEqual = try {
            // TextUtils.equals treats two null texts as equal, and any exception here counts as a
            // mismatch.
            TextUtils.equals(getPinText(binding?.pinView1), getPinText(binding?.pinView2))
        } catch (e: Exception) {
            Logger.e(TAG, "isEqual: ", e)
            false
        }
        if (isEqual) {
            when {
                // The first rule that matches stops the checks; an empty branch falls through to
                // the invalid-PIN message below.
                PinLengthConfig.isForbiddenAllDigitPsw(pin) -> {}
                PinLengthConfig.isForbiddenSequencePsw(pin) -> {}
                // A count of zero or less also rejects the PIN.
                PinLengthConfig.getForbiddenMediumPswDigitCount(pin) <= 0 -> {}
                else -> {
                    return true
                }
            }
            binding?.tvError1?.text = getString(R.string.ac_msg_invalid_psw)
            binding?.tvError1?.show()
            return false
        } else {
            // A mismatch is reported under the second field, while a rejected PIN is reported
            // under the first.
            binding?.tvError2?.text = getString(R.string.ac_msg_password_not_same)
            binding?.tvError2?.show()
            return false
        }
    }

    /**
     * True once this page's window has focus back (the retain dialog is gone), so the keyboard can
     * open; true as well when the page has left its activity.
     */
    fun doAfterFocusedElements(): Boolean = activity?.hasWindowFocus() ?: true

    /**
     * Back to the PIN entry after the retain dialog: the first field that is not full takes focus
     * with the keyboard; with both full, the PINs are checked as onPinEntered does.
     */
    fun nextStep() {
        // Does nothing when the view is gone; pinView1 is checked before pinView2, so the first
        // field that is not full gets the keyboard.
        val b = binding ?: return
        val target = when {
            getPinText(b.pinView1)?.length != PinLengthConfig.PIN_LENGTH -> b.pinView1
            getPinText(b.pinView2)?.length != PinLengthConfig.PIN_LENGTH -> b.pinView2
            else -> null
        }
        if (target == null) {
            validatePin(getPinText(b.pinView1))
            return
        }
        target.editText?.let { KeyboardUtils.showSoftInput(it) }
    }

    /**
     * Paired with onResume so FLAG_SECURE, which blocks screenshots and screen capture, applies to
     * the activity window only while this page is in front.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * The presenter created here is the mPresenter used by submitPin, updateUserInfo and the
     * invitation-code check.
     */
    override fun createPresenter(): IBasePresenter<*> = SignUpPresenter()

    /**
     * On success, response.data is read without a null check, so a successful result must carry
     * data. An empty or null token leads to the dialog with DismissListener kind 6. Otherwise the
     * token and member id are stored and the member info is saved or fetched before the dialog
     * with DismissDispatcher kind 24. Both dialogs close on their own after 4000 ms.
     */
    override fun handlePreSignUpResult(response: CommonBeanResult<PreSignUpRsp>) {
        if (response.isSuccess) {

            CommonDialogHelper.clearRecords()

            (LocationManager2.getInstance().mmkv as MMKV).encode(
                "last_phone_number",
                getSignUpActivity()?.signUpReq?.mobileNo
            )

            AppUtils2.putBoolean("keyConfirmPermissionDialog", true)

            AppUtils2.putBoolean(
                "key_need_agree_privacy",
                response.data.needSignAgreement
            )

            preSignUpRsp = response.data

            if (TextUtils.isEmpty(preSignUpRsp?.token)) {
                SuccessFailBuilder(activity).apply {
                    title = "Your profile has been created"
                    icon = context?.let {
                        DrawableUtils.createIconDrawable(
                            it,
                            IconResources.pay_SelectedOutline,
                            colorRes = com.jalrevo.lib.ui.R.color.ppColorSuccess,
                            size = 48f
                        )
                    }
                    message = "Please complete identity verification to start your JalreVo journey"
                    dismissListener = DismissListener(6, this@SignUpStepInputPinV2Fragment, response)
                    countdownTimeMillis = 4000L
                }.build(0)
            } else {
                // The session token goes to the application object before updateUserInfo runs, and
                // false means no identity-verification screen is opened from here.
                BaseApplication.get().token = response.data.token
                (LocationManager2.getInstance().mmkv as MMKV).encode(
                    "member_id",
                    response.data.memberId
                )
                updateUserInfo(preSignUpRsp?.memberInfo, false)
                SuccessFailBuilder(activity).apply {
                    icon = context?.let {
                        DrawableUtils.createIconDrawable(
                            it,
                            IconResources.pay_SelectedOutline,
                            colorRes = com.jalrevo.lib.ui.R.color.ppColorSuccess,
                            size = 48f
                        )
                    }
                    title = "Your profile has been created"
                    message =
                        "Please complete identity verification to start your JalreVo journey"
                    dismissListener = DismissDispatcher(this@SignUpStepInputPinV2Fragment, 24)
                    countdownTimeMillis = 4000L
                }.build(0)
            }
            // Both token branches record the same success event.
            Analytics.getInstance().trackEvent("PreSignup_Result_Success")
        } else {
            Analytics.getInstance().trackEvent("Signup_Result_Failed")
            showErrorDialog(response.respCode, response.respMsg)
        }
    }

    /**
     * A valid code resubmits with false, so the code is not checked again and the request goes
     * straight to preSignUp.
     */
    override fun handleCheckInvitationCode(result: CommonResult) {
        if (result.isSuccess) {
            submitPin(false)
        } else {
            binding?.inputInvitationCode?.showErrorState(result.respMsg)
        }
    }

    /**
     * Known info is saved and, only when isStartIdv is true, the identity-verification screen
     * opens. Null info asks the presenter to fetch it, and that result comes back through
     * handleUserInfo into this method.
     */
    fun updateUserInfo(memberInfo: MemberInfo?, isStartIdv: Boolean) {
        if (memberInfo != null) {
            BaseApplication.get().userDataSource?.saveMeberInfo(memberInfo, false)
            if (isStartIdv) {
                navigateToIdentityVerification(preSignUpRsp)
            }
        } else {
            val presenter: SignUpPresenter? = this.mPresenter
            presenter?.updateUser(isStartIdv)
        }
    }

    /**
     * A null or failed result shows the error dialog, with an empty message when none was
     * returned.
     */
    override fun handleUserInfo(result: CommonBeanResult<MemberInfo>?, isStartIdv: Boolean) {
        if (result != null && result.isSuccess) {
            this.memberInfo = result.data
            updateUserInfo(this.memberInfo, isStartIdv)
        } else {
            showErrorDialog(
                result?.respCode,
                result?.respMsg ?: ""
            )
        }
    }

    /**
     * Null when the host activity is not a SignUpActivity, which makes the callers skip their
     * activity-dependent steps.
     */
    fun getSignUpActivity(): SignUpActivity? {
        return mActivity as? SignUpActivity
    }

    /**
     * Sends the phone number, the pre-check response as JSON from the shared Gson and the
     * temporary token rather than the session token. Finishing the host afterwards removes the
     * sign-up pages from the back stack.
     */
    fun navigateToIdentityVerification(signUpRsp: PreSignUpRsp?) {
        val intent = Intent(activity, IdentityVerificationActivity::class.java)
        intent.putExtra("source", "FROM_REGISITER_PAGE")
        intent.putExtra("_number", getSignUpActivity()?.signUpReq?.mobileNo)
        getSignUpActivity()?.preCheckPhoneRsp?.let {
            intent.putExtra("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(it))
        }
        intent.putExtra("_token", signUpRsp?.temporaryToken)

        startActivity(intent)
        activity?.finish()
    }

    /**
     * Validation runs first and shows its own error, so nothing is sent for a bad PIN. A non-empty
     * invitation code takes the presenter check path and returns, and handleCheckInvitationCode
     * later calls this again with false.
     */
    fun submitPin(hasInvitationCode: Boolean) {
        KeyboardUtils.hideSoftInput(activity)
        val pin = getPinText(binding?.pinView1)
        val signUpAc = getSignUpActivity()
        Analytics.getInstance().trackClick("SignUpSetPINButton")
        if (validatePin(pin)) {
            if (hasInvitationCode && !TextUtils.isEmpty(binding?.inputInvitationCode?.editContent ?: "")) {
                val presenter: SignUpPresenter? = this.mPresenter
                presenter?.checkInvitationCode(binding?.inputInvitationCode?.editContent ?: "")
                return
            }
            signUpAc?.let {
                // The activity's own request object is changed in place; the PIN is stored only
                // after SecurityUtils.encryptPin.
                val signUpReq =
                    it.signUpReq?.apply {
                        this.pin = SecurityUtils.encryptPin(pin)
                    }
                signUpReq?.apply {
                    this.fcmToken = LocationManager2.getFcmToken()
                    this.countryCode = BaseApplication.getCountryLocale()
                    this.currency = BaseApplication.getCurrency()
                    this.gaid = LocationManager2.getInstance().getGaid()
                    // The register code is copied from the invitation QR code already held on the
                    // request, not from the typed invitation code.
                    this.registerCode = this.invitQrCode
                }
                val presenter: SignUpPresenter? = this.mPresenter
                // When the activity has no request, preSignUp still gets called, with null.
                presenter?.preSignUp(signUpReq)
            }
        }
    }

    /**
     * Hides the loading dialog first, then picks the dialog by error code or exact message text;
     * nothing is shown when the host is not SignUpActivity.
     */
    private fun showErrorDialog(
        errorCode: String?,
        message: String
    ) {
        this.showLoadingDialog(false)
        getSignUpActivity()?.let { activity ->
            if (
                "CFRONT_500000" == errorCode ||
                "VL000107" == errorCode ||
                "CFRONT_500002" == errorCode
            ) {
                val confirmListener = ActivityConfirmListener(activity, 16)
                val builder = DialogBuilder(activity)
                builder.style = 1
                builder.setTitle(com.galviza.jalrevo.core.R.string.core_title_attention)
                builder.message = message
                builder.setPositiveButton(R.string.ac_confirm, confirmListener)
                builder.autoDismiss = true
                builder.showDialog(false, false)
            } else if ("The request is being processed. Please wait for a while and try it again." == message) {
                val builder = DialogBuilder(activity)
                builder.style = 1
                builder.setTitle(com.galviza.jalrevo.core.R.string.core_title_attention)
                builder.message = message
                builder.setPositiveButton(R.string.ac_confirm, null)
                builder.autoDismiss = true
                builder.showDialog(false, false)
            } else {
                // Any other error gets a fail dialog that cannot be cancelled, closes by itself
                // and reports to DismissDispatcher kind 23.
                val dismissListener = DismissDispatcher(activity, 23)
                val builder = SuccessFailBuilder(activity)
                builder.applyFail()
                builder.message = message
                builder.dismissListener = dismissListener
                builder.buildAutoDismiss(true).setCancelable(false)
            }
        }
    }

    /**
     * Delayed init (after the first frame): the first PIN field takes the focus.
     */
    fun delayInit() {
        // Only moves focus to the first field; the keyboard is not opened here.
        binding?.pinView1?.requestFocus()
    }
}
