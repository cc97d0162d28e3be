/*
 * Hosts a multi-step identity verification flow inside a navigation host and holds the state its
 * steps share. setupView reads the entry data from intent extras: number, source, token, pre-check
 * flags and retain-dialog configs. processLogic then picks the first step from the pre-check
 * flags. The request objects are built lazily by getters so every step fills the same instance,
 * and they survive recreation as JSON in the saved-state bundle. Result states passed to the
 * handle methods move the flow forward. The flow ends by opening the result screen, returning a
 * token as the activity result, submitting the apply request, or routing home after sign-up.
 */
package com.galviza.jalrevo.account.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.bean.req.ApplyBalanceV2Req
import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import account.callbacks.IdentityPopupLoader
import account.callbacks.CallbackDispatcher
import app.common.prefs.AppUtils2
import teller.coupon.NavigationClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.ui.DispatchClickListener
import app.valrebex.dialog.ResultCallback2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper as GsonUtils
import app.util.IntentFactory

/**
 * 个人信息验证
 */
@Route(path = "/account/identity_verification")
class IdentityVerificationActivity : BaseActivity() {
    /**
     * Read from the "_number" extra; it seeds both lazily built requests and is passed back to the
     * sign-up screen and the auto-save screen.
     */
    @JvmField
    var mobileNo: String? = null
    /**
     * Read from the "source" extra; isFromLoginPage and isFromExtraInfoPage compare it, and
     * setupView sends it to tracking.
     */
    @JvmField
    var fromPage: String? = null
    /**
     * Read from the "_token" extra and copied into temporaryToken when either request is first
     * built.
     */
    @JvmField
    var signUpToken: String? = null
    /**
     * Its needFace, needIndustry and needAddress flags and isNeedNameVerify choose the first step;
     * handleCheckIdentifyResult reads needAddress again.
     */
    @JvmField
    var preCheckPhoneRsp: PreCheckPhoneRsp? = null
    /**
     * Parsed from the "extra_data_1" extra; when it is null or empty, processLogic starts
     * IdentityPopupLoader instead.
     */
    @JvmField
    var retainDialogConfigs: List<SignUpRetainDialogConfig>? = null
    @JvmField
    var pendingMessage: String? = null
    @JvmField
    var checkIdentifyReq: CheckIdentifyReq? = null
    @JvmField
    var addUserExtraInfoReq: AddUserExtraInfoReq? = null
    @JvmField
    var applyBalanceV2Req: ApplyBalanceV2Req? = null
    /**
     * Only read here: navigateAfterSignUp uses its jumpPath, jumpType, jumpParams, urlStep2 and
     * rewardAbLinkTo.
     */
    @JvmField
    var signUpRsp: SignUpRsp? = null
    @JvmField
    var shouldInit = true

    /**
     * Both are set in setupView; if the host fragment is missing they stay null, and every
     * navigate call on them becomes a no-op.
     */
    @JvmField
    var navHostFragment: NavHostFragment? = null
    @JvmField
    var navController: NavController? = null

    @JvmField
    var titleBar: PpTitleBar? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_activity_identity_verification
    }

    override fun initStatusBar() {
        initStatusBar(false)
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The loader runs on the IO dispatcher in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        if (retainDialogConfigs.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                IdentityPopupLoader(this@IdentityVerificationActivity).load()
            }
        }
        // Runs only on first creation, so the dialog is not shown again after recreation. The
        // navigation component restores its own back stack in that case.
        if (savedInstanceState == null) {
            intent?.run {
                val _dialog_title = getStringExtra("_dialog_title")
                val _dialog_message = getStringExtra("_dialog_message")
                // A dialog is created only for a non-empty message; the title may be null.
                if (!TextUtils.isEmpty(_dialog_message)) {
                    common.AppUtils2.createDialog(
                        this@IdentityVerificationActivity, title = _dialog_title, content = _dialog_message,
                        positiveTextRes = R.string.ac_confirm
                    )
                }
            }

            // Skipping the face step pops it inclusively, so back does not return to it. Example:
            // needFace false and isNeedNameVerify true opens the ID step. needFace false, name
            // check false, needIndustry false and needAddress true opens the address step. If
            // every flag is false, no navigation happens.
            preCheckPhoneRsp?.run {
                if (!needFace) {
                    val options = NavOptions.Builder().setPopUpTo(
                        R.id.fragment_identity_verification_step_face, true
                    ).build()
                    if (isNeedNameVerify()) {// 跳转到身份证扫描界面
                        navController?.navigate(R.id.fragment_identity_verification_step_id, null, options)
                    } else {
                        if (needIndustry) { // 填写职业身份
                            navController?.navigate(R.id.fragment_identity_verification_step_profile, null, options)
                        } else if (needAddress) { // 填写扩展信息
                            navController?.navigate(R.id.fragment_identity_verification_step_address, null, options)
                        }
                    }
                }
            }
        }

    }

    /**
     * The keys match onSaveInstanceState. This runs after onCreate, so these values replace the
     * ones setupView read from the intent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mobileNo = savedInstanceState.getString("mobileNo")
        fromPage = savedInstanceState.getString("fromPage")
        signUpToken = savedInstanceState.getString("signUpToken")
        preCheckPhoneRsp = GsonUtils.fromJson2(savedInstanceState.getString("mPreCheckPhoneRsp"), PreCheckPhoneRsp::class.java)
        checkIdentifyReq = GsonUtils.fromJson2(savedInstanceState.getString("checkReq"), CheckIdentifyReq::class.java)
        applyBalanceV2Req = GsonUtils.fromJson2(savedInstanceState.getString("ApplyBalanceV2Req"), ApplyBalanceV2Req::class.java)
        // The extra-info request is stored only for extra-info entries, so the key may be absent;
        // an absent or empty string leaves the field as it is.
        savedInstanceState.getString("AddUserExtraInfoReq")?.takeIf { !TextUtils.isEmpty(it) }?.let {
            addUserExtraInfoReq = ScreenHelpers.parseJson(AddUserExtraInfoReq::class.java, it)
        }
    }

    /**
     * The check request is saved through its getter, which builds it if needed. The apply request
     * is saved from the field, and Gson writes "null" when the field is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("mobileNo", mobileNo)
        outState.putString("fromPage", fromPage)
        outState.putString("signUpToken", signUpToken)
        outState.putString("mPreCheckPhoneRsp", GsonUtils.getInstance().gson.toJson(preCheckPhoneRsp))
        outState.putString("checkReq", GsonUtils.getInstance().gson.toJson(getCheckIdentifyReq()))
        outState.putString("ApplyBalanceV2Req", GsonUtils.getInstance().gson.toJson(applyBalanceV2Req))
        getAddUserExtraInfoReq()?.let { outState.putString("AddUserExtraInfoReq", GsonUtils.getInstance().gson.toJson(it)) }
        super.onSaveInstanceState(outState)
    }

    override fun setupView() {
        // Injection comes before the intent is read, so routed extras are in place first.
        ARouter.getInstance().inject(this);
        intent?.let { it ->
            mobileNo = it.getStringExtra("_number")
            fromPage = it.getStringExtra("source")
            signUpToken = it.getStringExtra("_token")
            // Parsed only when the extra is non-empty; otherwise the field becomes null.
            preCheckPhoneRsp = it.getStringExtra("extra_data")?.takeIf { !TextUtils.isEmpty(it) }?.let {
                ScreenHelpers.parseJson(PreCheckPhoneRsp::class.java, it)
            }

            retainDialogConfigs = it.getStringExtra("extra_data_1")?.takeIf { !TextUtils.isEmpty(it) }?.let {
                // The TypeToken keeps the generic element type, so Gson builds
                // SignUpRetainDialogConfig items rather than untyped maps.
                val type = object : TypeToken<ArrayList<SignUpRetainDialogConfig>>() {}.type
                GsonUtils.getInstance().gson.fromJson<ArrayList<SignUpRetainDialogConfig>>(it, type)
            }

            // When both extras are non-empty, "kycPreCheckResults" replaces the value parsed from
            // "extra_data".
            it.getStringExtra("kycPreCheckResults")?.takeIf { !TextUtils.isEmpty(it) }?.let {
                preCheckPhoneRsp = ScreenHelpers.parseJson(PreCheckPhoneRsp::class.java, it)
            }
        }

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        navController = navHostFragment?.navController

        titleBar = findViewById(R.id.titleBar);
        titleBar?.rightImageView1?.setOnClickListener(NavigationClickListener(28));
        titleBar?.setBackButtonClickListener(DispatchClickListener(this, 24));

        // Tracking happens only when a source was passed, and the source is sent under
        // "element_extra_type".
        fromPage?.apply {
            val map = HashMap<String, Any?>()
            map["element_extra_type"] = this
            AutoTrackUtil.trackActivityProperties(this@IdentityVerificationActivity, map)
        }

        // This callback is tied to the activity's lifecycle and passes back presses to
        // CallbackDispatcher instead of the default finish.
        onBackPressedDispatcher.addCallback(this, onBackPressed = { CallbackDispatcher(this@IdentityVerificationActivity, 3)(this) })
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * The literal is on the left, so a null fromPage gives false.
     */
    fun isFromLoginPage(): Boolean {
        return "FROM_LOGIN_PAGE" == fromPage
    }

    fun isFromExtraInfoPage(): Boolean {
        return "FROM_EXTRA_INFO_PAGE" == fromPage
    }

    /**
     * Both error slots of ResultCallback2 get the same onError, which forwards the message to
     * errorBlock and drops its return value.
     */
    fun observeViewModel(viewModel: IdentityVerificationViewModel?, errorBlock: (String?) -> Any?) {
        val onError: (String) -> Unit = { message -> errorBlock(message) }
        viewModel?.applyBalanceResult?.observe(this, ResultCallback2(this, this, onError, onError)::invoke)
    }

    /**
     * Built once with the mobile number and sign-up token, then reused, so fields set by earlier
     * steps are kept.
     */
    fun getCheckIdentifyReq(): CheckIdentifyReq? {
        val temp = checkIdentifyReq
        if (temp == null) {
            checkIdentifyReq = CheckIdentifyReq(mobileNo)
            checkIdentifyReq?.let {
                it.temporaryToken = signUpToken
            }
        }
        return checkIdentifyReq
    }

    /**
     * Returns null unless the entry came from the extra-info page. On the first call in that case,
     * the request gets its scene from the "scene" extra.
     */
    fun getAddUserExtraInfoReq(): AddUserExtraInfoReq? {
        if (isFromExtraInfoPage()) {
            if (addUserExtraInfoReq == null) {
                addUserExtraInfoReq = AddUserExtraInfoReq()
                addUserExtraInfoReq?.scene = intent?.getStringExtra("scene")
            }
            return addUserExtraInfoReq
        }
        return null
    }

    /**
     * Built like the check request. Because the field is assigned just before, the non-null
     * assertion holds on the first call.
     */
    fun getApplyBalanceV2Req(): ApplyBalanceV2Req {
        val temp = applyBalanceV2Req
        if (temp == null) {
            applyBalanceV2Req = ApplyBalanceV2Req(mobileNo)
            applyBalanceV2Req?.let {
                it.temporaryToken = signUpToken
            }
        }
        return applyBalanceV2Req!!
    }

    /**
     * needIndustry wins over needAddress. A non-null lastId is popped inclusively, so back skips
     * the finished step. Example: from the ID step, needIndustry true opens the profile step and
     * removes the ID step from the stack. With neither flag set, the result screen opens with the
     * response and this activity finishes.
     */
    fun navigateToNextStep(navController: NavController?, checkIdentifyResult: AddUserExtraActionRsp, lastId: Int?) {
        if (checkIdentifyResult.needIndustry) {
            if (lastId != null) {
                navController?.navigate(R.id.fragment_identity_verification_step_profile, null,
                    NavOptions.Builder().setPopUpTo(lastId, true).build())
            } else {
                navController?.navigate(R.id.fragment_identity_verification_step_profile)
            }
        } else if (checkIdentifyResult.needAddress) {
            if (lastId != null) {
                navController?.navigate(R.id.fragment_identity_verification_step_address, null,
                    NavOptions.Builder().setPopUpTo(lastId, true).build())
            } else {
                navController?.navigate(R.id.fragment_identity_verification_step_address)
            }
        } else {
            AddUserExtraInfoResultActivity.start(this, checkIdentifyResult)
            finish()
        }
    }

    /**
     * The answer to the extra-info submit. A success moves on to the step the server still needs,
     * or to the result screen, and pops the step that sent it; a refusal shows the server's message
     * and a failed request its error, leaving the user on the step.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleExtraInfoResult(state: Any?, viewModel: IdentityVerificationViewModel?) {
        // A state that is not a ResultState, and any loading state, is ignored.
        when (val result = state as? ResultState<*>) {
            null, is LoadingState -> return
            is ErrorResult -> ToastUtils.showLong(result.error)
            is SuccessResult<*> -> {
                // The success data is expected to be a CommonBeanResult whose data is an
                // AddUserExtraActionRsp. The current destination id is passed as lastId.
                val rsp = result.data as CommonBeanResult<*>
                if (rsp.isSuccess) {
                    navigateToNextStep(
                        navController,
                        rsp.data as AddUserExtraActionRsp,
                        navController?.currentDestination?.id
                    )
                } else {
                    common.AppUtils2.createDialog(this, content = rsp.respMsg, positiveTextRes = R.string.ac_confirm)
                }
            }
        }
    }

    /**
     * Routes the profile step's identity check: the token goes into the apply request, then the
     * address step opens when needed (with the token and the response's address), a login-page
     * entry finishes with the token, and any other entry submits the apply request. A refused or
     * failed check stops the loading of the page's confirm button ([view] is the step's view).
     */
    fun handleCheckIdentifyResult(view: View?, state: Any?, viewModel: IdentityVerificationViewModel?) {
        // Non-ResultState inputs and loading states return before any UI change.
        val result = state as? ResultState<*> ?: return
        if (result is LoadingState) return
        // rsp is null for an error result or any other non-success state, so one check covers both
        // a failed request and a refused check.
        val rsp = (result as? SuccessResult<*>)?.data as CommonBeanResult<*>?
        if (rsp == null || !rsp.isSuccess) {
            view?.findViewById<PpButton>(R.id.textViewConfirm)?.isLoading = false
            if (result is ErrorResult) {
                ToastUtils.showLong(result.error)
            } else {
                common.AppUtils2.createDialog(this, content = rsp?.respMsg, positiveTextRes = R.string.ac_confirm)
            }
            return
        }
        // The token is written to the field directly, not through getApplyBalanceV2Req.
        val identifyRsp = rsp.data as CheckIdentifyRsp
        applyBalanceV2Req?.verifyToken = identifyRsp.verifyToken
        if (preCheckPhoneRsp?.needAddress == true) {
            // The address step gets the verify token under "_token" plus the address fields that
            // saveAddressToBundle adds.
            val bundle = Bundle()
            bundle.putString("_token", identifyRsp.verifyToken)
            identifyRsp.saveAddressToBundle(bundle)
            navController?.navigate(R.id.fragment_identity_verification_step_address, bundle)
        } else if (isFromLoginPage()) {
            finishWithToken(identifyRsp.verifyToken)
        } else {
            viewModel?.applyBalanceV2(applyBalanceV2Req)
        }
    }

    override fun setTitle(title: CharSequence?) {
        titleBar?.setTitle(title)
    }

    fun navigateAfterSignUp() {
        // Clears the pattern lock before any navigation away from the flow.
        CommonUtils.resetPatternLock()

        // If the merchant payment screen is in the stack, the flow came from it, so everything
        // above it is finished and no other routing happens.
        val merchantActivity = AppCommonUtils.findActivityByRoute("/main/merchant_payment")
        if (merchantActivity != null) {//由商户侧跳转这个界面
            ActivityUtils.finishToActivity(merchantActivity, false)
            return
        }
        AppCommonUtils.finishHomeActivity()
        // Leaves only the newest activity before the next screen opens.
        ActivityUtils.finishAllActivitiesExceptNewest()

        // An empty jumpPath opens home in a fresh task. JUMP_TO_SIGNUP_SUCCESS_PAGE is true only
        // when rewardAbLinkTo equals 1, so for example a value of 0 or null gives false.
        if (TextUtils.isEmpty(signUpRsp?.jumpPath)) {
            ARouter.getInstance().build("/main/home")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("FROM_REGISITER_PAGE", true)
                .withBoolean("JUMP_TO_SIGNUP_SUCCESS_PAGE", signUpRsp?.rewardAbLinkTo == 1)
                .navigation(this);
        } else {
            // The auto-save path opens its own screen with urlStep2 and the mobile number. Any
            // other path goes to IntentFactory.jump with the response's type and params.
            if ("/account/enableAutoSave" == signUpRsp?.jumpPath) {
                EnableCashBoxAutoSaveActivity.launch(
                    this, signUpRsp?.urlStep2, mobileNo)
            } else {
                IntentFactory.jump(signUpRsp?.jumpPath, signUpRsp?.jumpType,
                    signUpRsp?.jumpParams)
            }
        }
    }

    /**
     * Back from a flow entered from registration leaves it as the step-1 quit does: the sign-up
     * screen is reopened with the mobile number and this activity finishes.
     */
    fun onBackFromRegister() {
        ActivityUtils.finishActivity(SignUpActivity::class.java)
        ARouter.getInstance().build("/account/signup")
            .withString("_number", mobileNo)
            .withBoolean("extra_flag", true)
            .navigation()
        finish()
    }

    /**
     * Returns the verify token to the caller under "_token" with RESULT_OK, then finishes.
     */
    fun finishWithToken(token: String?) {
        val sginUpIntent = Intent()
        sginUpIntent.putExtra("_token", token)
        setResult(Activity.RESULT_OK, sginUpIntent)
        finish()
    }
}
