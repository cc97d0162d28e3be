/*
 * Runs the login step where the user enters a mobile number, an account number or an email. The
 * input is validated locally, an optional permission dialog may be shown, and then the presenter
 * is asked to pre-check the input. The answer comes back through onCheckMobileNumberResult, which
 * either shows a blocking dialog or hands the response to handlePreCheckResult. That method copies
 * fields onto the hosting LogInActivity's logInReq and navigates to touch ID, password, PIN or
 * set-PIN. The view binding is built by hand in createViewBinding and cleared in onDestroyView,
 * and every read of the typed text goes through the nullable mobileInputForm. skipPermissionDialog
 * is the state that ties handleConfig, proceedAfterPermission and submitMobileNumber together.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import app.callback.DismissDispatcher

import tipdialog.showTipDialog

import dialoghelper.DialogHelper

import app.billpayment.home.DeferredPostTask

import app.util.GlobalTimer
import app.util.StatisticsUtil
import app.util.CommonUtils

import android.app.ActivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginInputMobileBinding
import com.galviza.jalrevo.account.databinding.AcLayoutLoginHeaderBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.dialog.SignUpPermissionDialog
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.RegexUtils

import app.dialog3.DialogBuilder

import app.resources9.ResourceIds as CoreStrings

import app.account.res.ResourceIds
import app.account.res.LayoutIds
import app.account.res.StringIds

import app.account.login.DispatchLambda
import app.account.login.InputMobileFragmentCoroutine
import app.account.login.LogInInputMobileClickListener

import app.theme.ColorRes2

import app.callback2.TaggedCompleteCallback

import app.dispatch2.AdSwitchManager
import app.dispatch2.CallbackDispatcher

import app.account.presenter.LoginPresenter

import util.CommonUtils as TouchIdUtils

import app.view.setVisibleOrGone
import app.view.styledText

import kotlinx.coroutines.launch

class LogInInputMobileFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View, IAutoTrack {
    /**
     * Non-null only between createViewBinding and onDestroyView; every use is a safe call, so
     * calls made after the view is destroyed do nothing.
     */
    private var binding: AcFragmentLoginInputMobileBinding? = null

    /**
     * Its editContent is the only source of user input for button state, validation, the pre-check
     * call and the login-name choice in handlePreCheckResult.
     */
    var mobileInputForm: PpFormVertical? = null


    var navController: NavController? = null
    /**
     * Written to and read from the saved-state Bundle under the key "bIgnoreMe"; nothing else in
     * this class reads it.
     */
    private var ignoreMeFlag = true
    /**
     * When true, submitMobileNumber goes straight to the presenter. handleConfig and
     * proceedAfterPermission set it to true, and nothing in this class sets it back to false.
     */
    @JvmField
    var skipPermissionDialog: Boolean = false
    /**
     * Passed unchanged into the SignUpPermissionDialog constructor.
     */
    var permissionEnabled: Boolean = true
    /**
     * Kept in a field so the dismiss listener can be attached after show() has been called.
     */
    @JvmField
    var permissionDialog: SignUpPermissionDialog? = null

    /**
     * Created on first access, which is in setupViewModel; the cast throws ClassCastException if
     * the provider returns anything other than a Handler.
     */
    private val mainHandler: Handler by lazy {
        ValreBexLazyProvider(27).invoke() as Handler
    }



    /**
     * Empty or null text always disables Next. Digits-only text enables it at any length, so "1"
     * is enough. Any other text needs at least 5 characters: "ab@c" stays disabled, while "ab@cd"
     * is enabled. isEmpty runs first, so isDigitsOnly never receives null.
     */
    fun updateNextButtonState(): Boolean {
        val mobile = mobileInputForm?.editContent
        val enable = if (TextUtils.isEmpty(mobile)) {
            false
        } else {
            if (TextUtils.isDigitsOnly(mobile)) {
                (mobile?.length ?: 0) > 0
            } else {
                (mobile?.length ?: 0) >= 5
            }
        }
        binding?.textViewNext?.isEnabled = enable
        return enable
    }


    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getPageAlias(): String {
        return "LoginHome"
    }

    /**
     * Returns 0 because the layout is inflated in createViewBinding instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Only the value "false" under switchLogInPermissionDialog, in any letter case, sets the skip
     * flag. A null response, null data, a missing key or any other value leaves the flag
     * unchanged, and any exception is swallowed.
     */
    override fun handleConfig(rsp: QueryUiResourceRsp1?) {
        try {
            rsp?.let { resp ->
                resp.data?.let {
                    if("false".equals(it["switchLogInPermissionDialog"], ignoreCase = true)) {
                        skipPermissionDialog = true
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun setupViewModel(): Int {
        val handler = mainHandler
        // Reading mainHandler here forces its lazy creation. The task is posted to the decor view,
        // so it runs on the UI thread after the current message; if the activity or window is
        // null, nothing is posted.
        activity?.window?.decorView?.post(DeferredPostTask(handler, this, this, 10))
        return 0

    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(
            LayoutIds.ac_fragment_login_input_mobile,
            group, false
        )
        // id always holds the ID of the view being looked up. When a lookup fails, the labelled
        // run exits early and the exception names that view: if ivTitle1 is absent, the message
        // carries ivTitle1's resource name.
        var id = ResourceIds.bottomViewStub
        run lookup@{
            val bottomViewStub = ViewBindings.findChildViewById<ViewStub>(rootView, id) ?: return@lookup
            id = ResourceIds.ivLogo
            val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@lookup
            id = ResourceIds.ivTitle1
            val ivTitle1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@lookup
            id = ResourceIds.mobileEditViewStub
            val mobileFormViewStub = ViewBindings.findChildViewById<AsyncViewStub>(rootView, id) ?: return@lookup
            id = ResourceIds.textViewNext
            val textViewNext = ViewBindings.findChildViewById<PpButton>(rootView, id) ?: return@lookup
            id = ResourceIds.tv1
            val tv1 = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = ResourceIds.tvSignUp
            val tvSignUp = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = ResourceIds.viewHeader
            val v = ViewBindings.findChildViewById<View>(rootView, id) ?: return@lookup
            val viewHeader = AcLayoutLoginHeaderBinding.bind(v)
            // The root is cast to LinearLayout, which throws if the inflated layout's root is any
            // other type.
            val newBinding = AcFragmentLoginInputMobileBinding(
                rootView as LinearLayout,
                bottomViewStub,
                ivLogo,
                ivTitle1,
                mobileFormViewStub,
                textViewNext,
                tv1,
                tvSignUp,
                viewHeader
            )
            binding = newBinding
            return newBinding
        }
        // Reached only when one of the required child views was not found.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        super.initData()
        mPresenter.queryConfig()
    }

    /**
     * navController is resolved here, before any navigation in handlePreCheckResult can use it.
     * The coroutine is tied to lifecycleScope and is cancelled with the lifecycle. Next starts
     * disabled until updateNextButtonState enables it.
     */
    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this)
        lifecycleScope.launch { InputMobileFragmentCoroutine(this@LogInInputMobileFragment).run() }
        binding?.mobileEditViewStub?.inflateAsync(LayoutIds.ac_layout_mobile_edit_view, DispatchLambda(this, 1))
        binding?.textViewNext?.isEnabled = false
        return 0
    }

    /**
     * A success with data splits by membership: a member with status "0" gets an unfreeze or
     * account-abnormal dialog and stops there, other members go on to handlePreCheckResult, and
     * non-members get a sign-up dialog. A success with null data does nothing. A failure shows a
     * tip dialog.
     */
    override fun onCheckMobileNumberResult(result: CommonBeanResult<PreCheckPhoneRsp>?) {
        if (result != null && result.isSuccess) {
            val data = result.data
            if (data != null) {
                if (data.memberUser) {
                    if ("0" == data.memberStatus) {
                        // A non-empty selfUnfreezeMsg selects the Reminder dialog, whose continue
                        // listener is given the whole result; an empty one selects the
                        // account-abnormal dialog.
                        if (!TextUtils.isEmpty(data.selfUnfreezeMsg)) {
                            val context = context
                            if (context != null) {
                                val selfUnfreezeMsg = data.selfUnfreezeMsg
                                val continueText = getString(StringIds.ac_continue)
                                val continueListener = ActionClickListener(12, this, result)
                                val builder = DialogBuilder(context)
                                builder.dialogType = 1
                                builder.setHeader(CoreStrings.core_opps)
                                builder.setTitle("Reminder")
                                builder.message = selfUnfreezeMsg
                                builder.positiveText = continueText
                                builder.positiveListener = continueListener
                                builder.cancelable = true
                                builder.buttonStyle = 1
                                DialogHelper.show(builder, false, false)
                            }
                        } else {
                            val context = context
                            if (context != null) {
                                val title = getString(StringIds.ac_account_abnormal)
                                val message = getString(StringIds.ac_msg_account_abnormal)
                                val contactText = getString(StringIds.ac_contact_us)
                                val contactListener = CashBoxClickListener(27)
                                val builder = DialogBuilder(context)
                                builder.dialogType = 1
                                builder.setHeader(CoreStrings.core_opps)
                                builder.setTitle(title)
                                builder.message = message
                                builder.positiveText = contactText
                                builder.positiveListener = contactListener
                                builder.setNegativeButton(CoreStrings.core_cancel, null)
                                builder.cancelable = true
                                builder.buttonStyle = 1
                                DialogHelper.show(builder, false, false)
                            }
                        }
                        // Stops here so that a member with status "0" never reaches navigation.
                        return
                    }
                    handlePreCheckResult(data)
                } else {
                    // The event is logged before the context check, so it is still recorded when
                    // the fragment has no context.
                    StatisticsUtil.getInstance().onEvent("LoginNeedRegister")
                    val context = context
                    if (context != null) {
                        val message = getString(StringIds.ac_msg_sign_up_first)
                        val builder = DialogBuilder(context)
                        builder.dialogType = 1
                        builder.setHeader(CoreStrings.core_opps)
                        builder.setTitle("")
                        builder.message = message
                        builder.setPositiveButton(StringIds.ac_sign_up_now, LogInInputMobileClickListener(this, 2))
                        // Not cancelable, so the sign-up button is the only way to close this
                        // dialog.
                        builder.cancelable = false
                        builder.buttonStyle = 1
                        DialogHelper.show(builder, false, false)
                    }
                }
            }
        } else if ("CFRONT_800522" == result?.respCode) {
            context?.showTipDialog(
                title = "Awaiting Authorization",
                message = result?.respMsg,
                confirmRes = CoreStrings.core_confirm
            )
        } else {
            context?.showTipDialog(
                titleRes = CoreStrings.core_oops,
                message = result?.respMsg,
                confirmRes = CoreStrings.core_confirm
            )
        }
    }


    /**
     * Null when the host is any other activity, which turns every activity write in
     * handlePreCheckResult into a no-op.
     */
    val logInActivity: LogInActivity?
        get() {
            val activity = mActivity
            if (activity is LogInActivity) return activity
            return null
        }

    /**
     * Returns null for empty or non-digit text, and for 10-digit text starting with "29", such as
     * "2912345678". Any other digits-only text goes to PhoneBaseNumberUtils together with the
     * app's country locale.
     */
    fun getFullMobileNumberInput(): String? {
        val inputContent = mobileInputForm?.editContent
        if (TextUtils.isEmpty(inputContent) || !TextUtils.isDigitsOnly(inputContent)) {
            return null
        }
        if (inputContent != null && inputContent.length == 10 && inputContent.startsWith("29")) {
            return null
        }
        return PhoneBaseNumberUtils.getFullMobileNumber(
            inputContent,
            BaseApplication.getCountryLocale()
        )
    }

    /**
     * Does nothing unless both the LogInActivity host and the input form exist. It then copies the
     * response onto the activity, builds one Bundle of flags, picks the login name and navigates.
     */
    fun handlePreCheckResult(data: PreCheckPhoneRsp) {
        if (logInActivity == null) {
            return
        }

        mobileInputForm ?: return

        // Read again at the navigation step, where checkVerifyWithPsw picks password or PIN.
        logInActivity?.preCheckRsp = data
        if (logInActivity != null) {
            val canSkipFace = data.canSkipFace
        }
        if (logInActivity != null) {
            val needFace = data.needFace
        }
        logInActivity?.email = data.email

        val phone = data.phone
        if (!TextUtils.isEmpty(phone)) {
            //phone
            logInActivity?.let {
                val countryLocale = BaseApplication.getCountryLocale()
                val num = CommonUtils.normalizePhoneNumber(phone)
                val logInReq = it.logInReq
                if (logInReq != null) {
                    val mobileNo = logInReq.mobileNo
                    // The face token is dropped when the stored number is null or its normalized
                    // form differs from the response phone's, so a token gathered for another
                    // number is not kept.
                    if (mobileNo == null || CommonUtils.normalizePhoneNumber(mobileNo) != num) {
                        logInReq.faceToken = null
                    }
                    logInReq.mobileNo = num
                    it.mMobileNumber = num
                    it.mCountryLocale = countryLocale
                }
            }


            // This overwrites the normalized number written above, so logInReq.mobileNo ends up
            // holding the raw response phone; the faceToken check above normalizes it before comparing.
            logInActivity?.fullMobileNumber = phone
            logInActivity?.let {
                it.logInReq?.mobileNo = phone
            }
        }
        logInActivity?.loginFlag = data.hasPin//是否已设置pin
        logInActivity?.pendingText = data.headPortrait//头像

        // Forced to false when name verification is required, so the name fields below are then
        // not copied.
        val supplement = if (data.isNeedNameVerify) false else data.supplement
        // True only when the response asks for OTP, the activity exists and its SMS token is not
        // valid.
        val needOtp = data.needOtp && logInActivity != null && !logInActivity!!.isSmsTokenValid()

        val loginVerify = if (data.isNeedNameVerify) logInActivity else null
        val loginReq = loginVerify?.logInReq
        // True only when name verification is needed, both the activity and logInReq exist, and
        // the verify token is not valid.
        val verify = data.isNeedNameVerify && loginVerify != null && loginReq != null && !loginReq.isVerifyTokenValid(
            false
        )

        // This same Bundle is passed to whichever destination is chosen below.
        val extra = Bundle()
        extra.putBoolean(
            "_has_pin",
            data.hasPin
        )
        extra.putBoolean(
            "_identify_verify",
            verify
        )
        extra.putBoolean(
            "_extra_info",
            data.isNeedExtraInfo
        )
        extra.putBoolean(
            "_need_otp",
            needOtp
        )


        val mobileOrAccount = mobileInputForm?.editContent

        // Cleared first, so a name from an earlier attempt does not survive when neither branch
        // sets one, as with text that is neither an email nor digits.
        logInActivity?.logInReq?.loginName = null

        var email = mobileInputForm?.editContent
        if (!RegexUtils.isEmail(email)) {
            email = null
        }
        if (!TextUtils.isEmpty(email)) {
            extra.putString(
                "_email",
                email
            )
            logInActivity?.logInReq?.loginName = email
        } else if (mobileOrAccount != null) {
            var account: String? = null
            if (!TextUtils.isEmpty(mobileOrAccount) && TextUtils.isDigitsOnly(mobileOrAccount)) {
                account = mobileOrAccount
            }
            // Example: with a returned phone of "5551234", input "1234" matches its end, so
            // loginName becomes the phone, while input "9876" becomes the loginName itself. A null
            // returned phone counts as not matching, so loginName is set to that null phone.
            if (account != null) {
                val rspPhone = data.phone
                // the input is an account number when the returned phone does not end with it
                val isLoginByAccount =
                    rspPhone != null && !rspPhone.endsWith(mobileOrAccount, false)
                if (isLoginByAccount) {
                    logInActivity?.logInReq?.loginName = mobileOrAccount
                } else {
                    logInActivity?.logInReq?.loginName = data.phone
                }
            }
        }
        // Copies the five profile fields only when supplement survived the name-verification check
        // above.
        if (supplement) {
            logInActivity?.let {
                it.logInReq?.firstName = data.firstName
                it.logInReq?.middleName = data.middleName
                it.logInReq?.lastName = data.lastName
                it.logInReq?.gender = data.gender
                it.logInReq?.birthday = data.birthday
            }
        }

        val activity = logInActivity
        val controller = navController
        // With a PIN, touch ID is chosen when the stored full number is non-empty, touch-ID login
        // is enabled for it and a fingerprint is available. Otherwise password is chosen if
        // checkVerifyWithPsw returns true, and PIN if not. Without a PIN the user goes to set-PIN.
        // A null controller, or a null activity on the PIN path, means no navigation.
        if (data.hasPin) {
            val phoneNumber: String? = logInActivity?.fullMobileNumber
            if (controller != null && activity != null) {
                val useTouchId = (!TextUtils.isEmpty(phoneNumber) && TouchIdUtils.isTouchIdLoginEnabled(
                    phoneNumber!!
                ) && FingerPrintHelper(activity).isFingerprintAvailable)
                if (useTouchId) {
                    controller.navigate(
                        ResourceIds.fragment_login_verify_touch_id,
                        extra
                    )
                } else {
                    val id = if (activity.preCheckRsp?.checkVerifyWithPsw() == true) {
                        ResourceIds.fragment_login_verify_psw
                    } else ResourceIds.fragment_login_verify_pin
                    controller.navigate(
                        id,
                        extra
                    )
                }
            }
        } else {
            if (controller != null) {
                controller.navigate(
                    ResourceIds.fragment_login_set_pin, extra
                )
            }
        }
    }

    /**
     * Setting the flag first makes the nested submitMobileNumber call skip the permission branch,
     * so this recursion goes only one level deep.
     */
    fun proceedAfterPermission() {
        skipPermissionDialog = true
        submitMobileNumber()
    }

    /**
     * Empty text does nothing beyond hiding the keyboard. Digits must be exactly 10 or 11 long, so
     * "12345" shows the error text. Any other text must be an email. Only after these checks does
     * the permission gate run, followed by the presenter call.
     */
    fun submitMobileNumber() {
        KeyboardUtils.hideSoftInput(activity)
        val editContent = mobileInputForm?.editContent
        if (mobileInputForm != null && !TextUtils.isEmpty(editContent)) {
            // Reset for any non-empty input before validation, so it is reset even when the checks
            // below reject the text.
            GlobalTimer.startTime = 0L
            if (editContent != null && TextUtils.isDigitsOnly(editContent)) {
                if (editContent.length != 10 && editContent.length != 11) {
                    mobileInputForm?.setBottomText(
                        "Incorrect mobile No. or account No.".styledText(
                            context,
                            colorRes = ColorRes2.ppColorError
                        )
                    )
                    return
                }
            } else if (!RegexUtils.isEmail(editContent)) {
                val form = mobileInputForm
                if (form != null) {
                    val invalidEmail = getString(StringIds.ac_invalid_email)
                    form.setBottomText(
                        invalidEmail.styledText(
                            context,
                            colorRes = ColorRes2.ppColorError
                        )
                    )
                }
                return
            }
            // Both branches return, so the presenter is called from here only through the nested
            // call made by proceedAfterPermission.
            if (!skipPermissionDialog) {
                // The permission dialog renders in a WebView: without one the check goes on directly (as on sign-up).
                CallbackDispatcher.ensureInstance()
                if (!AdSwitchManager.isEnabled()) {
                    proceedAfterPermission()
                } else {
                    val dialog = SignUpPermissionDialog(requireActivity(), permissionEnabled, TaggedCompleteCallback<Boolean>(this, 11))
                    permissionDialog = dialog
                    dialog.show()
                    // The dismiss listener is attached after show() on the stored dialog.
                    permissionDialog?.setOnDismissListener(DismissDispatcher(this, 21))
                }
                return
            }
            // Always true here, because this line is reached only when skipPermissionDialog is
            // set.
            logInActivity?.extraFlag = skipPermissionDialog
            mPresenter.checkMobileNumber(null, editContent)
        }
    }

    /**
     * The click listener is detached before the binding is cleared; once the binding is null, the
     * reference to the button is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.textViewNext?.setOnClickListener(null)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates Next on every resume, so the button matches whatever text is in the form.
        updateNextButtonState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("bIgnoreMe", ignoreMeFlag)
        super.onSaveInstanceState(outState)
    }

    /**
     * The flag is restored only when a Bundle exists; if the key is absent from it, getBoolean
     * gives false.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            ignoreMeFlag = savedInstanceState.getBoolean("bIgnoreMe")
        }
    }

    /**
     * Unlike showLoadingView, this also locks the input form while loading and unlocks it
     * afterwards.
     */
    override fun showLoadingDialog(visible: Boolean) {
        binding?.textViewNext?.setLoading(visible)
        mobileInputForm?.isEnabled = !visible
    }

    override fun showLoadingView(visible: Boolean) {
        binding?.textViewNext?.setLoading(visible)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return LoginPresenter()
    }

    companion object {
        const val defaultResult = 0

        @JvmStatic
        fun bindClickListeners(fragment: LogInInputMobileFragment) {
            if (AppConfig.isDebugMode()) {
                if (ActivityManager.isUserAMonkey()) {
                    val logsData = fragment.binding?.viewHeader?.contactUsIcon
                    logsData?.setVisibleOrGone(false)
                }
            }
            fragment.binding?.textViewNext?.setOnClickListener(
                LogInInputMobileClickListener(
                    fragment,
                    3
                )
            )
            fragment.rootView?.findViewById<View>(ResourceIds.tvSignUp)?.setOnClickListener(
                LogInInputMobileClickListener(fragment, 4)
            )

            fragment.binding?.viewHeader?.backIcon?.setOnClickListener(
                LogInInputMobileClickListener(fragment, 5)
            )
            fragment.binding?.viewHeader?.contactUsIcon?.setOnClickListener(
                CashBoxClickListener(28)
            )
        }
    }

    /**
     * Delayed init (after the first frame): the page's buttons get their click listeners.
     */
    fun delayInit() {
        // Listeners are therefore absent until this runs, and if the binding is already null only
        // the sign-up lookup through rootView can still attach one.
        bindClickListeners(this)
    }
}
