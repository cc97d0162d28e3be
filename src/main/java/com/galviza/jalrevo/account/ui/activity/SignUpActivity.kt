/*
 * Runs a multi-step sign-up flow inside one activity: step 1 goes into the fragment container when
 * the activity is first created, and the PIN and one-time-code steps later replace it with slide
 * animations, each adding a back stack entry. The step fragments share state through this host:
 * the lazily made SignUpReq and SignUpInReq, the SMS token and its expiry, and the retain-dialog
 * configs. setupView injects the route extras and starts a fresh SignUpReq before processLogic
 * adds step 1. setSmsToken ties each token to the mobile number current at that moment, and
 * isSmsTokenValid checks both that number and the expiry. On step 1, a back press either goes home
 * or finishes, depending on the channel and on which activities are in the stack.
 */
package com.galviza.jalrevo.account.ui.activity

import app.update.UpdateStore
import app.payment.ApiCallTask
import app.clicks.DispatchRunnable
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.util.ThreadUtils
import app.util.CommonUtils as AmountFormatter
import app.util.ActivityLauncher
import app.util.HandlerWrapper
import app.drawee.AppUtils2
import app.resources9.CoreResourceRefs
import app.view.overridePendingTransitionCompat
import account.callbacks.SignUpNavigator
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.SignUpInReq
import com.galviza.jalrevo.account.bean.SignUpReq
import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment
import com.galviza.jalrevo.account.ui.viewmodel.SignUpViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import logging.Logger2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

@Route(path = "/account/signup", name = "注册/SignUp")
open class SignUpActivity : BaseActivity() , CancelAdapt, EasyPermissions.PermissionCallbacks{

    /**
     * Copied into SignUpReq.mobileNo only when it passes the mobile-number check for the country
     * locale.
     */
    @JvmField
    @Autowired(name = "_number")
    var mobileNumber: String? = null

    @JvmField
    @Autowired(name = "_token")
    var token: String? = null

    @JvmField
    @Autowired(name = "source")
    var source: String? = null

    @JvmField
    @Autowired(name = "_input_number")
    var inputNumber: String? = null

    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    @JvmField
    @Autowired(name = "extra_flag")
    var extraFlag = false

    /**
     * A value of "HttpClient" makes a back press on step 1 go home without the stack-size checks.
     */
    @JvmField
    @Autowired(name = "extra_note")
    var extraNote: String? = null

    /**
     * Overwritten by onNewIntent and passed on to the login screen by goToLogin.
     */
    @JvmField
    @Autowired(name = "business_path")
    var businessPath: String? = null

    /**
     * setupView replaces this with a fresh SignUpReq, and getSignUpReq recreates it whenever it is
     * null, so callers should use the getter.
     */
    @JvmField
    var signUpReq: SignUpReq? = null

    /**
     * 发送短信接口的 token
     * case: 根据token判断从step1 到 step2 是否需要重新获取验证码
     */
    var tokenKey: String? = null
    /**
     * Epoch milliseconds set by setSmsToken; isSmsTokenValid treats null as 0, which means
     * expired.
     */
    var tokenExpireTime: Long? = null

    var preCheckPhoneRsp: PreCheckPhoneRsp? = null

    /**
     * Stays null until addRetainDialogs gets its first non-empty batch; later batches are
     * appended, and duplicates are kept.
     */
    var retainDialogConfigs: ArrayList<SignUpRetainDialogConfig>? = null

    var pendingText: String? = null

    /** The PIN typed at the set-PIN step, kept for the confirm step to compare with. */
    var firstPin: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_sign_up
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Registration here pairs with the unregister call in onDestroy, and it lets onMessageEvent
     * receive events on the main thread.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        ThreadUtils.getService(-4).execute(DispatchRunnable(this, 15))
    }

    /**
     * Requests light status-bar mode, which gives dark icons on a light bar.
     */
    override fun initStatusBar() {
        initStatusBar(true)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Every step decision and every permission callback goes through this lookup; it returns null
     * before step 1 is committed.
     */
    fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)
    }

    /**
     * The also block stores the result on both paths, so the field never stays null after a call.
     */
    fun getSignUpReq(): SignUpReq {
        return signUpReq ?: run {
            SignUpReq()
        }.also { signUpReq = it }
    }

    private var signUpInReq: SignUpInReq? = null

    /**
     * What the name, address and identity steps gather about the person, made on first use.
     */
    fun getSignUpInReq(): SignUpInReq {
        return signUpInReq ?: SignUpInReq().also { signUpInReq = it }
    }

    /**
     * The current fragment's goBack gets the first chance to consume the press; steps after step 1
     * just pop their own back stack entry.
     */
    override fun onBackPressed() {
        val currentFragment = currentFragment()
        if (currentFragment is CustomActionCallback && (currentFragment as CustomActionCallback).goBack(null)) {
            return
        }
        // Step 1 is the first back stack entry, so popping it would leave the container empty; a
        // back press on it therefore ends the flow instead.
        if (currentFragment !is SignUpStep1Fragment) {
            supportFragmentManager.popBackStack()
            return
        }
        var isGo = false
        // For this channel, every activity is finished with a slide-out animation, and no further
        // check runs.
        if ("preinstall_go".equals(
                BaseApplication.getChannel(), ignoreCase = true
            )
        ) {
            ActivityUtils.finishAllActivities(
                0, CoreResourceRefs.core_anim_slide_bottom_out)
            isGo = true
        } else {
            val activity = ActivityUtils.isActivityExistsInStack(
                "com.galviza.jalrevo.account.ui.activity.WelcomeActivity"
            )
            // Without WelcomeActivity and without the note, home is opened only if this activity
            // is alone in the stack (size 1) or sits only with SplashActivity (size 2); otherwise
            // isGo stays false.
            if (activity == null && "HttpClient" != extraNote) {
                if (ActivityUtils.getActivityList().size == 1) {
                    navigateToHome()
                    isGo = true
                } else {
                    if (ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.SplashActivity") != null &&
                        ActivityUtils.getActivityList().size == 2) {
                        navigateToHome()
                        isGo = true
                    }
                }
            } else {
                // WelcomeActivity is in the stack, or opened with the "HttpClient" note
                navigateToHome()
                isGo = true
            }
        }
        // Reached when none of the home cases matched: SplashActivity is finished if present, then
        // this activity.
        if (!isGo) {
            val activity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.SplashActivity")
            activity?.finish()
            finish()
        }
    }

    /**
     * Pending handler callbacks are removed before super so that nothing posted runs against a
     * destroyed activity; reading the lazy handler here creates it if it was never used.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // For event type 576, the step 1 ad view refreshes (only if step 1 is showing), and any
        // configs carried by the event are appended.
        if (event.eventType == 576) {
            if (currentFragment() is SignUpStep1Fragment) {
                val fragment = currentFragment() as SignUpStep1Fragment
                fragment.adView?.refreshData()
            }
            event.eventObj?.let {
                // Any payload that is not a list, or is an empty list, becomes null, and
                // addRetainDialogs ignores null; so a String payload or an empty list changes
                // nothing.
                val obj = (if (it !is List<*> || it.isEmpty()) null else it)
                val configs =obj as List<SignUpRetainDialogConfig>?
                addRetainDialogs(configs)
            }
        }
    }

    /**
     * Only businessPath is refreshed from the new intent; the other injected fields keep their
     * values from the first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        businessPath = intent.getStringExtra("business_path")
    }

    /**
     * If injection throws, ARouter is initialised with the application and injection is retried
     * once; a second failure is not caught.
     */
    public override fun setupView() {
        try {
            ARouter.getInstance().inject(this)
        } catch (e: Exception) {
            ARouter.init(application)
            ARouter.getInstance().inject(this)
            Logger2.e(TAG, "setupView: ", e)
        }

        fillDisplayCutOutEdge()
        // 初始化 signUpRequest
        signUpReq = SignUpReq()

        // If the number is null or fails the check, mobileNo stays unset, and step 1 starts with
        // no number.
        if (PhoneBaseNumberUtils.isValidMobileNumber(mobileNumber, BaseApplication.getCountryLocale(), false)) {
            signUpReq?.mobileNo = mobileNumber
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

        // After a restore, the fragment manager rebuilds the back stack itself, so step 1 is added
        // only on a first creation; this avoids a duplicate entry.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager
                .beginTransaction()

            if (currentFragment() !is SignUpStep1Fragment) {
                val step1Fragment = SignUpStep1Fragment.newInstance()
                transaction.replace(ResourceIds.fragmentContainer, step1Fragment)
                transaction.addToBackStack(SignUpStep1Fragment::class.java.simpleName)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Valid only while unexpired and while tokenKey still begins with the current mobile number and "_",
     * so editing the number after step 1 forces a new code. A null expiry counts as 0 and always
     * fails; a null mobileNo gives an empty prefix, leaving only the expiry check.
     */
    fun isSmsTokenValid(): Boolean {
        // For example, setSmsToken(60, token) at time t keeps the token valid until t + 60000 ms.
        val expireTime = tokenExpireTime ?: 0L
        if (expireTime < System.currentTimeMillis()) {
            return false
        }
        var valid = false
        if (!TextUtils.isEmpty(tokenKey)) {
            val number = getSignUpReq().mobileNo
            // For example, number "0812" and token "abc" give tokenKey "0812_abc"; if the number
            // is edited to "0813", the prefix check fails and a new code is needed.
            valid = TextUtils.isEmpty(number) || tokenKey!!.startsWith(number + "_")
        }
        return valid
    }
    /**
     * Passes source and businessPath only when they are non-empty, sends the pre-check response as
     * Gson JSON under "extra_data_1", and does not finish this activity; any exception is
     * swallowed, so the user stays on this screen.
     */
    fun goToLogin(number: String?, isNeedDigCode:Boolean, preCheckPhone: PreCheckPhoneRsp?) {
        try {
            val intent = Intent(this, LogInActivity::class.java)
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("source", source)
            }
            if (!TextUtils.isEmpty(businessPath)) {
                intent.putExtra("business_path", businessPath)
            }
            intent.putExtra("_input_number", number)
            if (preCheckPhone != null) {
                intent.putExtra(
                    "extra_data_1", HandlerWrapper.getInstance().gson.toJson(preCheckPhone)
                )
            }
            intent.putExtra("extra_data", extraData)
            intent.putExtra("extra_flag", isNeedDigCode)
            ActivityLauncher.startActivityWithToken(this, intent)
            overridePendingTransitionCompat(
                CoreResourceRefs.core_anim_fade_in,
                CoreResourceRefs.core_anim_fade_out)
        } catch (e: Exception) {
        }
    }


    /**
     * Null or empty input is a no-op; otherwise each config's image is preloaded so the dialog can
     * show it without waiting.
     */
    fun addRetainDialogs(configs: List<SignUpRetainDialogConfig>?) {
        if (!configs.isNullOrEmpty()) {
            if (retainDialogConfigs == null) {
                retainDialogConfigs = arrayListOf()
            }
            retainDialogConfigs?.addAll(configs)
            configs.forEach {
                AmountFormatter.preloadImage(this, it.imageUrl)
            }
        }
    }

    /**
     * expireTime is in seconds: 120 gives now + 120000 ms. The key captures mobileNo at call time,
     * so it should be set after the number; an empty token resets the expiry to 0, so the token
     * reads as invalid.
     */
    fun setSmsToken(expireTime: Int, token: String?) {
        getSignUpReq().smsToken = token
        if (TextUtils.isEmpty(token)) {
            tokenExpireTime = 0
            tokenKey = null
        } else {
            tokenKey = getSignUpReq().mobileNo + "_" + token
            tokenExpireTime = System.currentTimeMillis() + expireTime * 1000L
        }
    }

    /**
     * Hears the flow's result codes (with their data); registered by whoever hosts the flow.
     */
    var signUpResultListener: ((Int, Any?) -> Unit)? = null

    /**
     * Hands a result code and its data to the registered listener; without one it is dropped.
     */
    fun notifySignUpResult(resultCode: Int, data: Any?) {
        signUpResultListener?.invoke(resultCode, data)
    }

    /**
     * Returns the flow to its first step: the SMS token of the number is dropped (a new code is
     * needed) and step 1 is shown, as a fresh start adds it.
     */
    fun resetSignUpStep() {
        setSmsToken(0, null)
        // replace adds a new step 1 entry on top of the back stack instead of popping back to the
        // original one.
        if (currentFragment() !is SignUpStep1Fragment) {
            supportFragmentManager
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, SignUpStep1Fragment.newInstance())
                .addToBackStack(SignUpStep1Fragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    /**
     * This check runs on every resume, so the update route opens whenever UpdateStore reports an
     * update, even partway through the flow.
     */
    override fun onResume() {
        super.onResume()
        if (UpdateStore.hasNewUpdate()) {
            AppUtils2.jumpToPath("/main/update")
        }
    }

    /**
     * If HomeActivity is already in the stack, it is started from that instance with
     * reorder-to-front and clear-top, which closes the activities above it; otherwise a new task
     * replaces the current one, with the extra_type marker and the keep animation. Exceptions are
     * only printed.
     */
    fun navigateToHome() {
        try {
            val activity = ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
            val depositResultIntent = Intent()
            depositResultIntent.setClassName(
                AppUtils.getAppPackageName(),
                "com.galviza.jalrevo.ui.activity.HomeActivity"
            )
            if (activity != null) {
                depositResultIntent.flags =
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(depositResultIntent)
            } else {
                if (!TextUtils.isEmpty("FROM_REGISITER_PAGE")) {
                    depositResultIntent.putExtra("extra_type", "FROM_REGISITER_PAGE")
                }
                depositResultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(depositResultIntent)
                // Above API 34 the transition goes through overridePendingTransitionCompat. Older versions use
                // overridePendingTransition, with no enter animation.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU.plus(1)) {
                    overridePendingTransitionCompat(
                        0,
                        AnimIds.cv_anim_keep_activity_2s
                    )
                } else {
                    overridePendingTransition(
                        0, AnimIds.cv_anim_keep_activity_2s
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Permission results go to the current fragment if it implements the callbacks; otherwise they
     * are dropped. The same holds for onPermissionsGranted below.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val fragment = currentFragment()
        if (fragment is EasyPermissions.PermissionCallbacks) {
            fragment.onPermissionsDenied(requestCode, perms)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val fragment = currentFragment()
        if (fragment is EasyPermissions.PermissionCallbacks) {
            fragment.onPermissionsGranted(requestCode, perms)
        }
    }

    // lazily created by ApiCallTask on first access
    /** The sign-up view model shared by the step fragments (ApiCallTask kind 27 builds it). */
    val signUpViewModel: SignUpViewModel? by lazy { ApiCallTask(this, 27).invoke() as SignUpViewModel? }

    /**
     * The no-argument Handler binds to the looper of the thread that first reads this property.
     */
    val handler: Handler by lazy { Handler() }


    /**
     * Does nothing if the PIN step is already showing. The four animations cover entering from the
     * right and leaving to the left, and the reverse when the entry is popped.
     */
    fun showInputPinFragment() {
        if (currentFragment() is SignUpStepInputPinV2Fragment) {
            return
        }
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimIds.cv_anim_slide_alpha_in_right,
                AnimIds.cv_anim_slide_alpha_out_left,
                AnimIds.cv_anim_slide_alpha_in_left,
                AnimIds.cv_anim_slide_alpha_out_right
            )
            .replace(
                ResourceIds.fragmentContainer,
                SignUpStepInputPinV2Fragment.newInstance()
            )
            .addToBackStack("SignUpStepInputPinV2Fragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same guard and animations as the PIN step, but the back stack entry has no name, so it
     * cannot be popped by name.
     */
    fun showOtcFragment() {
        if (currentFragment() is SignUpStepOtcFragment) {
            return
        }
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimIds.cv_anim_slide_alpha_in_right,
                AnimIds.cv_anim_slide_alpha_out_left,
                AnimIds.cv_anim_slide_alpha_in_left,
                AnimIds.cv_anim_slide_alpha_out_right
            )
            .replace(
                ResourceIds.fragmentContainer,
                SignUpStepOtcFragment.newInstance()
            )
            .addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }


    companion object {
        @Suppress("KDocMissingDocumentation")
        @JvmField
        val x = SignUpNavigator
    }

    override val networkCheckAvailable: Int
        get() = 3
}
