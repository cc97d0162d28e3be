/*
 * Runs the login screen as a host for a navigation graph of login pages (mobile entry, PIN,
 * password, SMS, face, touch ID and risk-control SMS), which all share one LogInReq owned here.
 * initData creates that request before anything fills it. The pages then set credentials through
 * setEncryptedPin, setLoginPassword and saveSmsToken, and submitLogin hands the request to
 * LoginPresenter. handleLoginResult splits the reply. Success stores the token and continues
 * through onLoginSuccess, finishAfterLogin and proceedAfterLogin; errors go through
 * handleLoginError and handleResultError, which pick a dialog, a route or a page. ARouter
 * injection in setupView fills the launch-extra fields that the sign-up, share-account and
 * back-press paths read later.
 */
package com.galviza.jalrevo.account.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.futures.ActionRunnable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.callback.DismissDispatcher
import app.callback.DismissListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.LogInReq
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.SignUpInReq
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithRiskControlSmsFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithTouchIdFragment
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.core.bean.rsp.ShareAccountDetailBean
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.provider.IOkCardModule
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.dialog.SuccessFailDialog
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.DialogBuilder
import app.update.LocationManager2
import dialoghelper.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import security.keystore.KeyStoreCipherHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callbacks2.MultiCallback
import logging.Logger2
import account.callbacks.LogInCallback
import account.callbacks.LogInClickListener
import app.util.CacheCleanupTask
import account.callbacks.LogInDelayedTask
import account.callbacks.MainUpdateCoroutine
import kotlinx.coroutines.CoroutineScope
import me.jessyan.autosize.internal.CancelAdapt
import app.valrebex.dialog.LoginNavigationClickListener
import app.atm.ui.ActionCallback
import org.greenrobot.eventbus.EventBus
import otp.LogInRetentionListener
import permission.PermissionHelper
import app.common.prefs.AppUtils2
import app.account.presenter.LoginPresenter
import pub.devrel.easypermissions.EasyPermissions
import router.RouterUtils
import app.clicks.DispatchRunnable
import app.remoteconfig.SettingsStore
import com.galviza.jalrevo.core.service.CollectDeviceInfoService
import java.util.UUID
import app.util.ActivityLauncher
import app.util.AppCommonUtils
import app.util.CommonDialogHelper
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.view.overridePendingTransitionCompat
import app.view.setVisibleOrGone

/**
 * ARouter opens this activity for the "/account/login" path, and LogInActivity$$ARouter$$Autowired
 * fills the extra fields below when setupView calls inject.
 */
@Route(path = "/account/login", name = "登录")
class LogInActivity : BaseMVPActivity<LoginPresenter>(), CustomActionCallback,
    EasyPermissions.PermissionCallbacks, LoginContract.View, CancelAdapt {

    /**
     * Copied into logInReq.mobileNo on every submit; also sent to the reset-PIN, set-new-PIN and
     * set-new-password routes, and kept across state saves.
     */
    var fullMobileNumber: String? = null
    var mSmsToken: String? = null
    var sharedText: String? = null
    /**
     * The PIN as typed, held beside the encrypted form in logInReq; setLoginPassword sets it to
     * null.
     */
    var mRawPin: String? = null
    /**
     * Null until initData runs, so the credential setters, which use safe calls, do nothing before
     * then; a saved-state copy may replace it.
     */
    var logInReq: LogInReq? = null
    @JvmField
    var signUpRsp: SignUpRsp? = null
    /**
     * Built from the mobile number and token when a token is saved; isSmsTokenValid requires it to
     * start with the mobile number present at submit time.
     */
    var smsTokenKey: String? = null
    /**
     * Absolute expiry in epoch milliseconds; 0 or null means no usable token.
     */
    var smsTokenExpiry: Long? = null
    var mMobileNumber: String? = null
    var source: String? = null
    var inputNumber: String? = null

    var email: String? = null
    var mCountryLocale: String? = null

    /**
     * Parsed from the "extra_data_1" JSON in initData; checkVerifyWithPsw on it chooses the
     * password path over the PIN path in several error branches.
     */
    var preCheckRsp: PreCheckPhoneRsp? = null

    /** The name, birthday and gender the open-account step gathers for a member logging in without them. */
    val signUpInReq: SignUpInReq = SignUpInReq()
    /**
     * Every navigation call below guards it with a safe call or a null check, so while it is null
     * those calls do nothing.
     */
    @JvmField var navHostFragment: NavHostFragment? = null

    /** The area of the touch ID verification, hidden when the user leaves it for PIN/password. */
    val verifyContainer: android.view.View?
        get() = findViewById(R.id.verifyContainer)
    /**
     * Holds the success dialog so that goBack and onDestroy can dismiss it.
     */
    var successFailDialog: SuccessFailDialog? = null

    /**
     * Read from "business_path" in initData and again in onNewIntent; when it is non-empty,
     * finishAfterLogin always goes on to proceedAfterLogin instead of just finishing.
     */
    @JvmField
    var businessPath: String? = null

    var loginFlag = false

    /** Avatar URL of the number being logged in, from the pre-check; the pin and password pages show it. */
    var pendingText: String? = null

    /**
     * Forwarded unchanged to sign-up as "extra_data".
     */
    var extraData: String? = null
    @JvmField
    var extraFlag = false
    var extraType: String? = null
    /**
     * Together with a non-empty extraType, this sends proceedAfterLogin down the share-account
     * transfer path.
     */
    var bankAccountData: String? = null
    /**
     * The value "HttpClient" keeps onBackPressed out of its finish-or-home branch, so it goes home
     * instead.
     */
    var extraNote: String? = null

    /**
     * Main-thread handler created on first use; onPause removes every callback and message queued
     * on it.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * Takes the first child of the nav host's fragment manager; when there is no host it returns
     * null, and an empty fragment list also yields null because the index error is swallowed.
     */
    fun currentFragment(): Fragment? {
        var fragment: Fragment? = null
        try {
            fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        } catch (e: Exception) {
        }

        return fragment
    }

    /**
     * Wipes both credential forms. setEncryptedPin("") gives pin "" and loginPassword null;
     * setLoginPassword("") then gives pin null, loginPassword "" and mRawPin null, which is the
     * end state.
     */
    fun clearPinInput() {
        setEncryptedPin("")
        setLoginPassword("")
        // Also clears the text shown on the PIN or password page, whichever is on screen.
        if (currentFragment() is LogInWithPinFragment) {
            (currentFragment() as LogInWithPinFragment?)?.binding?.pinView?.setText("")
        } else if (currentFragment() is LogInWithPswFragment) {
            (currentFragment() as LogInWithPswFragment?)?.binding?.pinView?.setText("")
        }
    }

    /**
     * PIN and password are kept exclusive: setting a PIN nulls the password. A null or empty PIN
     * is stored unchanged, and anything else is stored only in its encrypted form.
     */
    fun setEncryptedPin(pin: String?) {
        mRawPin = pin
        logInReq?.loginPassword = null
        if (TextUtils.isEmpty(pin)) {
            logInReq?.pin = pin
        } else {
            logInReq?.pin = SecurityUtils.encryptPin(pin)
        }
    }

    /**
     * Mirrors setEncryptedPin: the PIN and the raw PIN are nulled, and a non-empty password goes
     * through the same encryptPin call.
     */
    fun setLoginPassword(loginPassword: String?) {
        mRawPin = null
        logInReq?.pin = null
        if (TextUtils.isEmpty(loginPassword)) {
            logInReq?.loginPassword = loginPassword
        } else {
            logInReq?.loginPassword = SecurityUtils.encryptPin(loginPassword)
        }
    }

    /**
     * Save Sms token with expiration and key.
     */
    fun saveSmsToken(expiredTime: Int, token: String?): Boolean {
        // Returns false and stores nothing while logInReq has not been created.
        if (logInReq != null) {
            logInReq?.smsToken = token
            // An empty or null token sets the expiry to 0, so isSmsTokenValid rejects it and
            // submitLogin removes it from the request.
            if (TextUtils.isEmpty(token)) {
                smsTokenExpiry = 0L
                smsTokenKey = null
            } else {
                smsTokenKey = StringHelpers.concat(
                    logInReq?.mobileNo,
                    token
                )
                // The multiply by 1000L widens the Int seconds to Long, so large values cannot
                // overflow Int; for example, 300 seconds gives now plus 300000 ms.
                smsTokenExpiry = System.currentTimeMillis() + expiredTime * 1000L
            }
            return true
        }
        return false
    }

    /**
     *  handle error
     */
    fun handleLoginError(code: String?, error: String?) {
        // Chooses the reaction by response code, and for one case by message text. Most codes are
        // compared ignoring case, but CFRONT_800069 and CFRONT_800300 must match exactly. These
        // two codes show a failure dialog whose dismissal goes to DismissDispatcher with mode 8.
        if ("CFRONT_200003".equals(code, true)
            || "CFRONT_300016".equals(code, true)
        ) {
            SuccessFailBuilder(this).run {
                applyFail()
                message = error
                val confirmText = getString(R.string.ac_confirm)
                buttonText = confirmText
                dismissListener = DismissDispatcher(this@LogInActivity, 8)
                build(0)
            }
        } else if ("CFRONT_300032".equals(
                code,
                true
            )
        ) {
            // The error text is passed as "_temp_token" to the set-new-PIN route with mode 2, and
            // the login screen finishes behind it.
            ARouter.getInstance().build("/account/setnewpin")
                .withString("_temp_token", error)
                .withString("extra_data_2", fullMobileNumber)
                .withInt("mode", 2).navigation(this)
            finish()
        } else if ("CFRONT_310032".equals(code, true)) {
            // The password counterpart: the error text becomes "_security_token" for the
            // set-new-password route with mode 7, and the login screen finishes.
            ARouter.getInstance().build("/account/set_new_psw")
                .withString("_security_token", error)
                .withString("extra_data_2", fullMobileNumber)
                .withInt("mode", 7).navigation(this)
            finish()
        } else if ("The request is being processed. Please wait for a while and try it again." == error) {
            val builder = DialogBuilder(this)
            builder.run {
                type = 1
                setTitleRes(CoreR.string.core_title_attention)
                message = error
                setPositiveButton(CoreR.string.core_confirm, null)
                autoDismiss = true
                gravity = Gravity.CENTER_HORIZONTAL
            }
            DialogHelper.show(builder, false, false)
        } else if ("CFRONT_800069" == code) {
            navHostFragment?.navController?.navigate(R.id.fragment_login_risk_control_verify)
        } else if ("CFRONT_800300" == code) {
            // Opens the face page with "_security_check" set to true.
            if (navHostFragment != null) {
                navHostFragment!!.navController
                    .navigate(
                        R.id.fragment_login_with_face,
                        bundleOf(Pair("_security_check", true))
                    )
            }
        } else if ("CFRONT_700000".equals(code, true)) {
            // Attention dialog whose confirm button goes to LogInClickListener with mode 2.
            val builder = DialogBuilder(this)
            builder.run {
                type = 1
                setTitleRes(CoreR.string.core_title_attention)
                message = error ?: ""
                setPositiveButton(
                    CoreR.string.core_confirm,
                    LogInClickListener(this@LogInActivity, 2)
                )
                autoDismiss = true
                gravity = Gravity.CENTER_HORIZONTAL
            }
            DialogHelper.show(builder, false, false)
        } else {
            // Fallback for every other code. isPsw is true on the password page or when the
            // pre-check asks for password verification. When handleResultError reports that it
            // handled the error, only the input is cleared here.
            val commonResult: CommonResult = CommonResult(code, error)
            val isPsw: Boolean = (currentFragment() is LogInWithPswFragment)
                    || (preCheckRsp != null && preCheckRsp!!.checkVerifyWithPsw())
            val handResult: Boolean = handleResultError(commonResult, isPsw)
            if (handResult) {
                clearPinInput()
            } else {
                // The button reads "try again" unless the code is CFRONT_800008 or
                // CFRONT_300016v3, which use the confirm label.
                var msgRestId: Int = R.string.ac_msg_try_again
                if ("CFRONT_800008".equals(code, true)
                    || "CFRONT_300016v3".equals(code, true)
                ) {
                    msgRestId = R.string.ac_confirm
                }

                // This branch is reached only when handleResultError returned false. It clears the
                // PIN, shows the error inline on the PIN or password page, and then pops back to
                // the matching verify page.
                if ("CFRONT_300001".equals(code, true)) {
                    setEncryptedPin("")
                    if (currentFragment() is LogInWithPinFragment) {
                        val pinVF: LogInWithPinFragment? =
                            currentFragment() as LogInWithPinFragment?
                        if (pinVF != null) {
                            pinVF.binding?.pinView?.clearText()
                            pinVF.binding?.errorText?.text = error
                            if (pinVF.binding != null) {
                                // Hides the error line when the message is empty.
                                pinVF.binding!!.errorText.setVisibleOrGone(!TextUtils.isEmpty(error))
                            }
                        }
                    }
                    // advance password
                    if (currentFragment() is LogInWithPswFragment) {
                        val pswVF: LogInWithPswFragment? =
                            currentFragment() as LogInWithPswFragment?
                        if (pswVF != null) {
                            pswVF.binding?.pinView?.clearText()
                            pswVF.binding?.errorText?.text = error
                        }
                    }
                    // popBackStack with inclusive false keeps the verify page itself and removes
                    // only the pages above it.
                    if (preCheckRsp != null && preCheckRsp!!.checkVerifyWithPsw()) {
                        if (navHostFragment != null) {
                            navHostFragment!!.navController
                                .popBackStack(R.id.fragment_login_verify_psw, false)
                        }
                    } else {
                        if (navHostFragment != null) {
                            navHostFragment!!.navController
                                .popBackStack(R.id.fragment_login_verify_pin, false)
                        }
                    }
                } else {
                    // show dialog
                    DialogBuilder(this).run {
                        type = 1
                        setTitleRes(CoreR.string.core_oops)
                        iconRes = CustomViewR.drawable.cv_result_fail
                        message = error ?: ""
                        setPositiveButton(msgRestId, null)
                        autoDismiss = true
                        gravity = Gravity.CENTER_HORIZONTAL
                        // Cancel is turned off, so the dialog closes only through its button;
                        // DismissListener mode 3 gets the code once it closes.
                        val dialog = build()
                        dialog.run {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            setOnDismissListener(DismissListener(3, code, this@LogInActivity))
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds "source" and "business_path" only when they are non-empty. accept is always sent as
     * "extra_flag".
     */
    fun navigateToSignUp(nloginName: String?, accept: Boolean) {
        val signUpIntent = Intent(this, SignUpActivity::class.java)
        if (!TextUtils.isEmpty(source)) {
            signUpIntent.putExtra("source", source)
        }
        if (!TextUtils.isEmpty(businessPath)) {
            signUpIntent.putExtra("business_path", businessPath)
        }
        // The typed name is sent only when it differs from the last stored phone number; for
        // example, if the last number was "0812" and "0812" is typed again, nothing is added.
        if (nloginName != null && nloginName != LocationManager2.getInstance().getLastPhoneNumber()) {
            signUpIntent.putExtra("_input_number", nloginName)
        }
        signUpIntent.putExtra("extra_data", extraData)
        signUpIntent.putExtra("extra_flag", accept)
        ActivityLauncher.startActivityWithToken(this, signUpIntent)
        overridePendingTransitionCompat(
            CoreR.anim.core_anim_fade_in,
            CoreR.anim.core_anim_fade_out
        )
    }

    /**
     * Coroutines started through this scope are cancelled with the activity's lifecycle.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_activity_common_fragment_container
    }

    override fun initStatusBar() {
        super.initStatusBar(0, true)
    }

    /**
     * Creates a new empty request on each call, then reads the pre-check JSON and business path
     * from the launch intent.
     */
    override fun initData() {
        logInReq = LogInReq()
        val it: Intent? = intent
        if (it != null) {
            val preCheckData: String? = it.getStringExtra("extra_data_1")
            if (!TextUtils.isEmpty(preCheckData)) {
                // Parsing only happens for a non-empty string; the nullable cast leaves
                // preCheckRsp null if parsing yields nothing.
                preCheckRsp = ScreenHelpers.parseJson(PreCheckPhoneRsp::class.java, preCheckData) as PreCheckPhoneRsp?
            }
            businessPath = it.getStringExtra("business_path")
        }
    }

    override val networkCheckAvailable: Int
        get() = 3

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Both outcomes go home first. Success then opens the input-amount page with the shared
     * account's transType, businessType and accountNo, marked with source "DEEPLINK" and the
     * member id. Failure shows the response message as a toast instead.
     */
    override fun handleShareAccountDetailResult(response: CommonBeanResult<ShareAccountDetailBean>) {
        if (response.isSuccess) {
            navigateToHome()
            CommonUtils.navigateToInputAmount(
                (response.data as ShareAccountDetailBean).transType,
                (response.data as ShareAccountDetailBean).businessType,
                (response.data as ShareAccountDetailBean).accountNo,
                bundleOf(
                    "core_order_source_type" to "DEEPLINK",
                    "MEMBER_ID" to (response.data as ShareAccountDetailBean).memberId
                )
            )
        } else {
            ToastUtils.showLong(response.respMsg)
            navigateToHome()
        }
    }

    /**
     * Has three failure forms: a null response, which clears the input and reports the given
     * error; a non-success code; and success without data, which reports a generic login failure
     * with an empty code.
     */
    override fun handleLoginResult(req: LogInReq?, response: CommonBeanResult<SignUpRsp>?, error: String?) {
        if (response != null) {
            if (response.isSuccess) {
                if (response.data == null) {
                    showLoadingDialog(false)
                    handleLoginError("", getString(R.string.ac_login_failed))
                    return
                }
                CommonDialogHelper.clearRecords()
                val mobileNo = req?.mobileNo
                // Remembers loginName as the last account when it differs from mobileNo, or ""
                // when there is no request. For example, loginName "a@b" with mobileNo "0812"
                // stores "a@b", while both "0812" stores "".
                if (req == null || mobileNo == null || mobileNo != req.loginName) {
                    AppUtils2.putStringPref(
                        "account_sp_last_login_accountno",
                        if (req == null || req.loginName == null) "" else req.loginName
                    )
                } else {
                    AppUtils2.putStringPref("account_sp_last_login_accountno", "")
                }
                signUpRsp = response.data as SignUpRsp?
                BaseApplication.get().setToken((response.data as SignUpRsp).token)
                // update user id for statistics
                StatisticsUtil.getInstance().updateUserId(signUpRsp?.memberId)
                if ((response.data as SignUpRsp).reportSignupSuccess) {
                    StatisticsUtil.getInstance().trackView("Signup_Result_Success")
                } else {
                    StatisticsUtil.getInstance().trackView("Login_Result_Success")
                }

                val mRsp = (response.data as SignUpRsp)
                // Has three continuations: with memberInfo, it saves it and calls onLoginSuccess;
                // when a guardian is needed, it caches the number and opens AddGuardianActivity;
                // otherwise it fetches member info and hands the result to ActionCallback mode 5
                // on the main thread.
                if (mRsp.memberInfo != null) {
                    showLoadingDialog(false)
                    BaseApplication.get().userDataSource?.saveMeberInfo(
                        (response.data as SignUpRsp).memberInfo,
                        false
                    )
                    onLoginSuccess((response.data as SignUpRsp))
                } else if (mRsp.isNeedAddGuardian()) {
                    // Cache the data first
                    (LocationManager2.getInstance().mmkv as MMKV).encode(
                        "last_phone_number",
                        fullMobileNumber
                    )
                    val signUpRspBean = (response.data as SignUpRsp)
                    BaseApplication.get().setToken(null)
                    // jump to add guardian
                    AddGuardianActivity.start(this, signUpRspBean)
                    finish()
                } else {
                    BaseApplication.get().userDataSource.fetchMemberInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ActionCallback(5, this, response))
                }
                // Runs after whichever of the three branches was taken, including the ones that
                // already called finish.
                AppUtils2.putBooleanPref(
                    "keyConfirmPermissionDialog",
                    true
                )
                // Deletes the key under "check_auth_alias" and creates a new one, so each
                // successful login starts with a new key; a failure to create it is swallowed.
                KeyStoreCipherHelper.deleteKeyByAlias("check_auth_alias")
                try {
                    KeyStoreCipherHelper.createEncryptCipher(
                        "check_auth_alias",
                        true
                    )
                } catch (e: Exception) {
                    e.toString()
                }
            } else {
                StatisticsUtil.getInstance().trackView("Login_Result_Failed")
                showLoadingDialog(false)
                handleLoginError(response.respCode, response.respMsg)
            }
        } else {
            showLoadingDialog(false)
            clearPinInput()
            handleLoginError("", error)
        }
    }

    /**
     * If inject throws, ARouter is initialised with the application and inject is retried once; a
     * second failure propagates.
     */
    override fun setupView() {
        try {
            ARouter.getInstance().inject(this)
        } catch (e: Exception) {
            ARouter.init(application)
            ARouter.getInstance().inject(this)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // only the keys are logged, not the saved values
        Logger2.log(
            TAG,
            3,
            "processLogic: ${savedInstanceState?.keySet()}"
        )
        if (savedInstanceState == null) {
            // Only on a fresh start is ActionRunnable mode 14 posted to the decor view. On
            // recreation it is skipped, and the fields come back through onRestoreInstanceState
            // instead.
            window.decorView.post(ActionRunnable(14, handler, this))
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK replaces the whole task with home. The welcome-back flag
     * is set when couponAreaType is 2, and the sign-up-success flag when jumpPath equals
     * "/account/sign_up_success".
     */
    fun navigateToHome() {
        ARouter.getInstance().build("/main/home")
            .withBoolean("FROM_LOGIN_PAGE", true)
            .withBoolean(
                "JUMP_TO_WELCOME_BACK_PAGE",
                signUpRsp != null && signUpRsp!!.couponAreaType == 2
            )
            .withBoolean(
                "JUMP_TO_SIGNUP_SUCCESS_PAGE",
                "/account/sign_up_success" == signUpRsp?.jumpPath
            )
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(this)
    }

    /**
     * Resets the pattern lock, writes 0 under the last-PIN-time key, and then decides whether to
     * simply finish or run proceedAfterLogin.
     */
    fun finishAfterLogin() {
        //clear pattern lock
        CommonUtils.resetPatternLock()
        AppUtils2.putIntPref(0, AppConfig.getKeyLastPinTime())
        // Counts this activity, plus one more when hasExtraActivity reports an extra one. For
        // example, with 3 activities in the list and no extra one, 3 > 1, so the stack is scanned.
        var aliveCount = 1

        val isCurrentActivityLeft: Boolean =
            AppCommonUtils.hasExtraActivity()
        if (isCurrentActivityLeft) {
            aliveCount++
        }

        // Check the number of alive activities
        if (ActivityUtils.getActivityList().size <= aliveCount) {
            proceedAfterLogin()
        } else {
            val aliveActivities = ArrayList<Activity>()
            for (activity in ActivityUtils.getActivityList()) {
                // Login, sign-up and splash activities do not count as somewhere to return to.
                if (AppCommonUtils.isActivityAlive(activity) && activity !is LogInActivity
                    && activity !is SignUpActivity &&
                    "SplashActivity" != activity.javaClass.simpleName
                ) {
                    aliveActivities.add(activity)
                }
            }
            // If some other live activity remains and no business path was given, finishing is
            // enough to reveal it; otherwise the post-login flow runs.
            if (aliveActivities.isNotEmpty() && TextUtils.isEmpty(businessPath)) {
                finish()
            } else {
                proceedAfterLogin()
            }
        }
    }

    /**
     * Device-info collection through IOkCardModule is attempted first; any exception, including
     * one from the navigation lookup, is ignored.
     */
    fun proceedAfterLogin() {
        try {
            ARouter.getInstance().navigation(IOkCardModule::class.java).collectDeviceInfo()
        } catch (e: Exception) {
        }
        // Share page to transfer
        if (!TextUtils.isEmpty(extraType) && !TextUtils.isEmpty(bankAccountData)) {
            // Finishes every activity except the newest and then asks the presenter for the shared
            // account; handleShareAccountDetailResult continues from there.
            ActivityUtils.finishAllActivitiesExceptNewest()
            (presenter as LoginPresenter?)?.queryShareAccountDetail(ShareAccountDetailReq(extraType, bankAccountData))
        } else {
            val targetActivity: Activity? =
                AppCommonUtils.findActivityByRoute("/main/merchant_payment")
            if (targetActivity != null) {
                // When a merchant-payment activity is on the stack, finishToActivity is called
                // with it and false; only when none is found does LogInDelayedTask run on the IO
                // dispatcher.
                ActivityUtils.finishToActivity(targetActivity, false)
            } else {
                lifecycleScope.launch(Dispatchers.IO) { LogInDelayedTask(this@LogInActivity).execute() }
            }
        }
    }

    /**
     * Validate smsToken with expiry
     */
    fun isSmsTokenValid(): Boolean {
        // A null expiry counts as 0 and is therefore expired. The key must then start with the
        // current mobileNo. A null mobileNo becomes "", which every key starts with.
        if ((smsTokenExpiry ?: 0L) < System.currentTimeMillis()) {
            return false
        }
        if (TextUtils.isEmpty(smsTokenKey)) {
            return false
        }
        return smsTokenKey!!.startsWith(logInReq?.mobileNo ?: "", false)
    }

    /**
     * Shows loading first. The FCM token, GAID and mobile number are refreshed on every submit,
     * before the SMS check, so the token is validated against the number actually being sent; an
     * expired or mismatched token is removed.
     */
    fun submitLogin() {
        showLoadingDialog(true)
        logInReq?.apply {
            fcmToken = LocationManager2.getFcmToken()
            gaid = LocationManager2.getInstance().getGaid()
            mobileNo = fullMobileNumber
        }
        if (!(isSmsTokenValid())) {
            logInReq?.smsToken = null
        }
        (presenter as LoginPresenter?)?.login(logInReq)
    }

    /**
     * Queues device-info collection and refreshes settings for the member, swallowing any settings
     * error. It posts MessageEvent 308, and only while the activity is alive does it show the
     * success dialog and choose the next step.
     */
    fun onLoginSuccess(rsp: SignUpRsp) {
        initAfterLogin()
        try {
            SettingsStore.instance().setUserId(rsp.memberId)
            SettingsStore.instance().refresh(null)
        } catch (e: Exception) {
        }
        EventBus.getDefault().post(MessageEvent(308))
        if (AppCommonUtils.isActivityAlive(this)) {
            val builder = SuccessFailBuilder(this)
            builder.applySuccess()
            builder.setMessageRes(R.string.ac_login_succeed)
            // Built in its auto-dismiss form only for securityDevice 1.
            val dialog = builder.buildAutoDismiss(rsp.securityDevice == 1)
            successFailDialog = dialog
            dialog.setCanceledOnTouchOutside(false)
            successFailDialog?.setCancelable(false)
            // For securityDevice 1, DismissListener mode 2 continues once the dialog closes. A
            // guardian requirement clears the token and leaves for AddGuardianActivity. Otherwise
            // finishAfterLogin runs at once with loading shown.
            if (rsp.securityDevice == 1) {
                successFailDialog?.setOnDismissListener(DismissListener(2, this, rsp))
            } else if (rsp.isNeedAddGuardian()) {
                BaseApplication.get().setToken(null)
                AddGuardianActivity.start(this, rsp)
                finish()
            } else {
                showLoadingDialog(true)
                finishAfterLogin()
            }
        }
        // Runs in GlobalScope, so the cache cleanup is not cancelled when this activity finishes,
        // and it runs whether or not the activity was alive.
        GlobalScope.launch(Dispatchers.IO) { CacheCleanupTask(0).run() }
    }

    /**
     * Queues the device-info collection of the member who just logged in, as sign-up does for a
     * new member.
     */
    fun initAfterLogin() {
        // A new random UUID is generated for each call, so each login queues its own collection
        // job.
        CollectDeviceInfoService.enqueueWork(
            this, true, false, true, false, UUID.randomUUID().toString(), "jalrevo", "login"
        )
    }

    /**
     * Opens account verification with extra_type "unLoginResetPin", the full number and the email,
     * which may be null.
     */
    fun navigateToResetPin() {
        val bundle = Bundle()
        bundle.putString("extra_type", "unLoginResetPin")
        bundle.putString("_number", fullMobileNumber)
        bundle.putString("_email", email)
        RouterUtils.navigate(bundle, "/account/verifyAccount")
    }

    override fun goBack(message: String): Boolean {
        // Does nothing and returns false once the activity is no longer alive; after that check it
        // always returns true, even when an exception is logged.
        if (!AppCommonUtils.isActivityAlive(this)) return false
        try {
            successFailDialog?.dismiss()
            successFailDialog = null
            sharedText = message
            if (!TextUtils.isEmpty(message)) {
                // The message is also kept in sharedText before DispatchRunnable mode 12 is posted
                // to the UI thread.
                runOnUiThread(DispatchRunnable(this, 12))
            }
            // Returns to the mobile-entry page while keeping it on the stack.
            if (navHostFragment != null) {
                navHostFragment!!.navController
                    .popBackStack(R.id.fragment_login_input_mobile, false)
            }
        } catch (e: Exception) {
            Log.e(TAG, "goBack: ", e)
        }
        return true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Permission results reach a page only if the current page implements the callbacks;
        // otherwise they are dropped.
        val f: Fragment? = currentFragment()
        if (f is EasyPermissions.PermissionCallbacks) {
            f.onPermissionsGranted(requestCode, perms)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        val f: Fragment? = currentFragment()
        if (f is EasyPermissions.PermissionCallbacks) {
            f.onPermissionsDenied(requestCode, perms)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This activity is passed as the receiver, so the results come back through
        // onPermissionsGranted or onPermissionsDenied above.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun startIdentityVerification(callback: Argument2Callback<Any?, Any?>?) {
        val intent = Intent(this, IdentityVerificationActivity::class.java)
        intent.putExtra("source", "FROM_LOGIN_PAGE")
        intent.putExtra("_number", fullMobileNumber)
        // Gson writes the text "null" when preCheckRsp is null.
        intent.putExtra("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(preCheckRsp))
        // The result code and data of the launched activity are handed to MultiCallback mode 2
        // along with the caller's callback.
        val resultHandler = MultiCallback(2, this@LogInActivity, callback)
        startActivityLauncher.launch(intent) { result ->
            resultHandler.invoke(result.resultCode, result.data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only businessPath is re-read here; the other extra fields keep the values injected in
        // setupView.
        businessPath = intent.getStringExtra("business_path")
    }

    // Function to handle error results and display appropriate UI
    fun handleResultError(result: CommonResult, flag: Boolean): Boolean {
        // Returns true when it has shown its own dialog. Credential codes on the touch ID page
        // offer password or PIN verification according to the pre-check; retry only closes the
        // dialog.
        if (("pin_300001" == result.respCode || "pin_300044" == result.respCode
                    || "CMPW0001" == result.respCode || "CMPW0002" == result.respCode
                    || "CMPW0003" == result.respCode || "CMPW0004" == result.respCode
                    || "CMPW0005" == result.respCode || "CMPW0006" == result.respCode
                    || "CMPW0007" == result.respCode || "CMPW0008" == result.respCode
                    || "CFRONT_300001".equals(result.respCode, true)
                    || "CFRONT_300024".equals(result.respCode, true))
            && currentFragment() is LogInWithTouchIdFragment
        ) {
            val verifyWithPsw = preCheckRsp?.checkVerifyWithPsw() ?: false
            val builder = DialogBuilder(this)
            builder.run {
                type = 2
                setTitleRes(CoreR.string.core_failed_all_cap)
                message = result.respMsg
                setPositiveButton(
                    if (verifyWithPsw) R.string.ac_psw_verification else R.string.ac_pin_verification,
                    LoginNavigationClickListener(this@LogInActivity, verifyWithPsw)
                )
                setNegativeButton(CoreR.string.core_retry, null)
                autoDismiss = true
                gravity = Gravity.CENTER_HORIZONTAL
            }
            DialogHelper.show(builder, false, false)
            return true
        }

        // For these PIN codes the input is always cleared. A null message returns true with no
        // dialog shown.
        if ("pin_300001" == result.respCode || "pin_300044" == result.respCode
            || "CFRONT_300024".equals(result.respCode, true)
        ) {
            // Clear PIN and show error message
            clearPinInput()
            val message = result.respMsg ?: return true
            val builder = DialogBuilder(this)
            // The forget-password dialog (LogInClickListener mode 0) is used only when flag is set
            // and the password page is on screen; every other case gets forget-PIN (mode 1).
            if (flag && currentFragment() is LogInWithPswFragment) {
                builder.run {
                    type = 2
                    setTitleRes(CoreR.string.core_failed_all_cap)
                    this.message = message
                    setPositiveButton(R.string.ac_forget_psw, LogInClickListener(this@LogInActivity, 0))
                    setNegativeButton(CoreR.string.core_confirm, null)
                    autoDismiss = true
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            } else {
                builder.run {
                    type = 1
                    setTitleRes(CoreR.string.core_failed_all_cap)
                    this.message = message
                    setPositiveButton(R.string.ac_forget_pin_2, LogInClickListener(this@LogInActivity, 1))
                    setNegativeButton(CoreR.string.core_confirm, null)
                    autoDismiss = true
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            DialogHelper.show(builder, false, false)
            return true
        }
        // Everything else goes to showFailedDialog, whose result is returned. flag is passed
        // explicitly only when true, and the callback mode differs between the two calls (0 or 1).
        return if (flag) {
            CommonDialogHelper.showFailedDialog(
                this,
                result,
                fullMobileNumber,
                flag,
                LogInCallback(this, 0)
            )
        } else {
            CommonDialogHelper.showFailedDialog(
                this,
                result,
                fullMobileNumber,
                callback = LogInCallback(this, 1)
            )
        }
    }

    override fun onBackPressed() {
        val fragment: Fragment? = currentFragment()
        // With no page in the nav host, back simply finishes.
        if (fragment == null) {
            finish()
            return
        }
        // Handle OTP fragment back press
        if (fragment is LogInWithSmsFragment) {
            // On the SMS page the first back press sets the flag and opens the retention dialog.
            // The method returns even when the page has no context and no dialog can be shown, so
            // it is the second press that falls through.
            if (!fragment.retentionShown) {
                fragment.retentionShown = true
                StatisticsUtil.getInstance().trackView("LoginOtpRetentionPopup")
                val context = fragment.context
                if (context != null) {
                    common.AppUtils2.createDialog(
                        context,
                        2,
                        R.string.ac_otp_may_be_delayed,
                        null,
                        R.drawable.ac_quit_icon_2,
                        null,
                        null,
                        fragment.getString(R.string.ac_confirm_quit_otp),
                        R.string.ac_wait_for_otp,
                        null,
                        LogInRetentionListener(fragment, 0),
                        R.string.ac_cancel,
                        null,
                        LogInRetentionListener(fragment, 1),
                        null,
                        true,
                        0
                    )
                }
                return
            }
        }
        // Handle Face recognition fragment
        if (fragment is LogInWithFaceFragment && !fragment.securityCheck) {
            // A face page without the security check is popped from the activity's fragment
            // manager, and the activity stays open.
            fragment.activity?.supportFragmentManager?.popBackStack()
            return
        }
        // Handle special fragments or face fragment
        if (fragment is LogInInputMobileFragment ||
            fragment is LogInWithRiskControlSmsFragment || fragment is LogInWithFaceFragment
        ) {
            // The entry, risk-control and security-check face pages first run the default back
            // handling, and then the channel and stack decide what follows.
            super.onBackPressed()
            when {
                "preinstall_go".equals(BaseApplication.getChannel(), ignoreCase = true) -> {
                    ActivityUtils.finishAllActivities(
                        0,
                        CoreR.anim.core_anim_slide_bottom_out
                    )
                }

                // Reached when no WelcomeActivity is on the stack and extraNote is not
                // "HttpClient". If this is the only activity it goes home; otherwise it finishes
                // any SplashActivity and then itself.
                ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.account.ui.activity.WelcomeActivity") == null
                        && "HttpClient" != extraNote -> {
                    if (ActivityUtils.getActivityList().size == 1) {
                        AppCommonUtils.gotoHome("FROM_LOGIN_PAGE")
                    } else {
                        ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.SplashActivity")?.finish()
                        finish()
                    }
                }

                else -> {
                    // Go to Home or Main page
                    AppCommonUtils.gotoHome(null)
                }
            }
        } else {
            // Any other page pops the activity's fragment manager.
            supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the success dialog from outliving its window once the activity is
        // destroyed.
        if (successFailDialog != null) {
            successFailDialog!!.dismiss()
        }
        successFailDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Dropping every pending message on pause means queued main-thread work does not run while
        // the screen is in the background.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = MainUpdateCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the full number, country locale, mobile number and the whole request, which is
        // stored as a Parcelable.
        outState.putString("mFullMobileNumber", fullMobileNumber)
        outState.putString("mCountryLocale", mCountryLocale)
        outState.putString("mMobileNumber", mMobileNumber)
        outState.putParcelable("mLogInReq", logInReq)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A restored value replaces the current one only when it is present and, for strings,
        // non-empty; otherwise the values from initData and injection stay.
        val logInReq = savedInstanceState
            .getParcelable<LogInReq>("mLogInReq")
        if (logInReq != null) {
            this.logInReq = logInReq
        }

        // restore full mobile no.
        val fullMobileNumber = savedInstanceState
            .getString("mFullMobileNumber")
        if (!TextUtils.isEmpty(fullMobileNumber)) {
            this.fullMobileNumber = fullMobileNumber
        }

        // restore  temp pin
        val rawPin = savedInstanceState
            .getString("mRawPin")
        if (!TextUtils.isEmpty(rawPin)) {
            mRawPin = rawPin
        }

        // restore country locale
        val countryLocale = savedInstanceState
            .getString("mCountryLocale")
        if (!TextUtils.isEmpty(countryLocale)) {
            mCountryLocale = countryLocale
        }

        val mobileNumber = savedInstanceState
            .getString("mMobileNumber")
        if (!TextUtils.isEmpty(mobileNumber)) {
            mMobileNumber = mobileNumber
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Returns the string extra, or null when it is missing or empty.
         */
        @JvmStatic
        fun getStringExtraOrNull(intent: Intent, name: String): String? {
            val stringExtra = intent.getStringExtra(name)
            // TextUtils.isEmpty treats null and "" alike, so callers only need a null check.
            return if (TextUtils.isEmpty(stringExtra)) null else stringExtra
        }
    }

}
