/*
 * Lets the user set a new PIN by typing it twice into two PIN entry views, then sends it either as
 * a temporary-PIN change or as a PIN reset, depending on the routed mode. Route extras are
 * injected in setupView, and the security-flow SMS token then replaces the token extra. Each entry
 * in either view runs onPinEntered, which checks lengths and calls isPinValid, and on success
 * calls submitNewPin, which validates again before calling the presenter. The presenter's answers
 * come back through the contract callbacks, which show success or failure dialogs and hand
 * follow-up actions to numbered listener objects.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account.presenter.SetNewPinPresenter
import app.account.res.StringIds
import app.account.ui.DispatchClickListener
import app.callback.DismissListener
import app.callback.ResultConsumer
import app.drawee.AppUtils2
import app.dialog3.Builder
import app.login.nav.PinLengthConfig
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.DialogDismissListener
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.view.visible
import account.callbacks.CallbackDispatcher
import account.callbacks.SetNewPinDismissListener
import app.resources9.ResourceIds as CoreStrings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.req.ResetPinNoTokenReq
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcActivitySetNewPinV2Binding
import com.galviza.jalrevo.account.ui.mvp.contract.SetNewPinContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.dialog.SuccessFailDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import logging.Logger2

@Route(path = "/account/setnewpin")
class SetNewPinV2Activity : BaseMVPActivity<SetNewPinPresenter>(),
    SetNewPinContract.View,
    PinEntryView.OnPinEnteredListener,
    PinEntryView.OnPinHideStateChangeListener {

    /**
     * Filled in initViewBinding and read null-safely everywhere else.
     */
    var binding: AcActivitySetNewPinV2Binding? = null

    @Autowired(name = "_token")
    var token: String? = null

    @Autowired(name = "_security_token")
    var securityToken: String? = null

    @Autowired(name = "_temp_token")
    var tempToken: String? = null

    @Autowired(name = "old_pin")
    var oldPin: String? = null

    /**
     * Routes to changeTempPin only when 2; every other value, including the default 0, goes
     * through resetPin.
     */
    @Autowired(name = "mode")
    var mode: Int = DEFAULT_MODE

    @Autowired(name = "extra_data_2")
    var phone: String? = null

    /**
     * When present after injection, its smsToken overwrites token.
     */
    @Autowired(name = "_security_flow_info")
    var securityFlowInfo: GetSecurityFlowRsp? = null

    var signUpRsp: SignUpRsp? = null
    var newPin: String? = null

    var successDialog: SuccessFailDialog? = null

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun createPresenter(): IBasePresenter<*> {
        return SetNewPinPresenter()
    }

    /**
     * The layout comes from this binding, so getLayoutId returns 0.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return AcActivitySetNewPinV2Binding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun initData() {
        // Both views share this activity as entry listener and hide-state holder, so the two
        // always answer the same handlers.
        binding?.pinView1?.setOnPinEnteredListener(this)
        binding?.pinView1?.holder = this
        binding?.pinView2?.setOnPinEnteredListener(this)
        binding?.pinView2?.holder = this
        binding?.btnNext?.setOnClickListener(DispatchClickListener(this, 29))
    }

    override fun setupView() {
        // Injection must come before the smsToken override below, or the injected token extra
        // would replace it.
        ARouter.getInstance().inject(this)
        securityFlowInfo?.let {
            token = it.smsToken
        }
    }

    /**
     * Runs for input in either view. Example: the first view is full and the second is empty, so
     * the button stays disabled and focus jumps to the second view; once both reach
     * PinLengthConfig.pinLength the keyboard hides and a valid PIN is submitted.
     */
    override fun onPinEntered(content: String?) {
        // Errors from an earlier attempt are hidden on every new entry.
        binding?.tvError1?.setVisibleOrGone(false)
        binding?.tvError2?.setVisibleOrGone(false)

        val isCanSubmit = getPinText(binding?.pinView1)?.length == PinLengthConfig.pinLength
                && getPinText(binding?.pinView2)?.length == PinLengthConfig.pinLength
        binding?.btnNext?.isEnabled = isCanSubmit

        val inputPin = getPinText(binding?.pinView1)
        if (binding?.btnNext?.isEnabled == true) {
            KeyboardUtils.hideSoftInput(this)
            if (isPinValid(inputPin)) {
                submitNewPin(inputPin)
            }
        } else {
            if (inputPin?.length == PinLengthConfig.pinLength) {
                binding?.pinView2?.editText?.requestFocus()
            }
        }
    }

    /**
     * Equality is checked on the two views' texts, while the strength rules use the pin argument.
     * A mismatch clears only the second view and shows the error under it; a weak PIN keeps both
     * texts and shows the error under the first. A medium-strength count of zero or less counts as
     * weak.
     */
    fun isPinValid(pin: String?): Boolean {
        var isNotEqual = false
        try {
            isNotEqual = !TextUtils.equals(getPinText(binding?.pinView1), getPinText(binding?.pinView2))
        } catch (e: Exception) {
            Logger2.e(TAG, "isEqual: ", e)
            // Any exception while comparing is handled as a mismatch, so the PIN is not submitted.
            isNotEqual = true
        }
        return if (isNotEqual) {
            binding?.pinView2?.clearText()
            binding?.tvError2?.text = getString(StringIds.ac_msg_password_not_same)
            binding?.tvError2?.visible()
            false
        } else if (PinLengthConfig.isForbiddenAllDigitPsw(pin) || PinLengthConfig.isForbiddenSequencePsw(pin) || PinLengthConfig.getForbiddenMediumPswDigitCount(pin) <= 0) {
            binding?.tvError1?.text = getString(StringIds.ac_msg_invalid_psw)
            binding?.tvError1?.visible()
            binding?.pinView1?.requestFocus()
            false
        } else {
            true
        }
    }

    /**
     * Mirrors the hidden or shown state of one view onto the other and skips the view that
     * reported the change.
     */
    override fun onHideStateChanged(view: PinEntryView?, isHidden: Boolean) {
        if (view != binding?.pinView1) {
            binding?.pinView1?.setHidden(isHidden)
        }
        if (view != binding?.pinView2) {
            binding?.pinView2?.setHidden(isHidden)
        }
    }

    /**
     * Input is locked while a request runs, so the PIN cannot change mid-submit.
     */
    override fun showLoadingView(show: Boolean) {
        binding?.pinView1?.isEnabled = !show
        binding?.pinView2?.isEnabled = !show
        binding?.btnNext?.setLoading(show)
    }

    override fun showSuccessDialog() {
        // Returns without any dialog when the activity context is no longer valid.
        if (!ActivityUtils.isValidActivityContext(this)) return
        // A logged-out user gets a success dialog that cannot be cancelled; a logged-in user goes
        // straight to home.
        if (!BaseApplication.hasLogin()) {
            successDialog = SuccessFailBuilder(this).apply {
                applySuccess()
                setMessageRes(StringIds.ac_login_succeed)
            }.buildAutoDismiss(false).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            // The pattern lock is reset here only on the logged-out path.
            CommonUtils.resetPatternLock()
            // After 2 seconds on a new thread, the consumer runs on the main thread; the
            // disposable is registered through addSubscription.
            val disposable = Observable.just(true)
                .delay(2, TimeUnit.SECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(CallbackDispatcher(this, 5), 5))
            addSubscription(disposable)
        } else {
            ActivityUtils.finishAllActivitiesExceptNewest()
            // NEW_TASK with CLEAR_TASK starts home as the only task.
            ARouter.getInstance().build("/main/home").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * FLAG_SECURE is set when the screen is resumed. This blocks screenshots and screen
     * capture of the pin entry, and it is cleared again in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * isPinValid runs again here, so the error views can change even when onPinEntered already
     * passed. The PIN goes raw to changeTempPin but encrypted in the reset request.
     */
    fun submitNewPin(newPin: String?) {
        if (!isPinValid(newPin)) return
        this.newPin = newPin
        if (mode == 2) {
            mPresenter?.changeTempPin(newPin, tempToken, token)
        } else {
            val reqBody = ResetPinNoTokenReq()
            reqBody.newPin = SecurityUtils.encryptPin(newPin)
            reqBody.securityVerifyToken = securityToken
            reqBody.phone = phone
            mPresenter?.resetPin(reqBody)
        }
    }

    override fun loginFailShowDialog(msg: String) {
        var message = msg
        // An empty or null message falls back to the generic login-failed text.
        if (TextUtils.isEmpty(message)) {
            message = getString(StringIds.ac_login_failed)
        }
        val builder = SuccessFailBuilder(this)
        builder.apply {
            applyFail()
            this.message = message
            val confirmText = getString(StringIds.ac_confirm)
            // The dialog has only a confirm button with no next action; dismissal goes to
            // DialogDismissListener(2).
            nextListener = null
            buttonText = confirmText
            dismissListener = DialogDismissListener(2)
        }.build(0)
    }

    override fun loginSuccess(signUpRsp: SignUpRsp) {
        this.signUpRsp = signUpRsp
    }

    override fun handleChangePinResult(result: CommonResult) {
        if (result.isSuccess) {
            showResultDialog(null, true)
        } else if ("CFRONT_700006".equals(result.respCode, ignoreCase = true)) {
            ToastUtils.showLong(result.respMsg)
        } else {
            showResultDialog(result.respMsg, false)
        }
    }

    override fun showChangeTempPinResult(result: CommonBeanResult<*>) {
        if (result.isSuccess) {
            val okBack = StringIds.ac_msg_change_temp_pin_success.string(this)
            // On success the result object goes to the dismiss listener together with the
            // activity.
            showToastDialog(okBack, dismissListener = DismissListener(4, result, this))
        } else {
            val builder = Builder(this).apply {
                setTitle(CoreStrings.core_title_error_info)
                message = result.respMsg
                // The positive button has no click handler of its own; follow-up happens in the
                // dismiss listener.
                setPositiveButton(CoreStrings.core_try_again, null)
            }
            val msgDialog = builder.create().apply {
                setOnDismissListener(SetNewPinDismissListener(this@SetNewPinV2Activity, 2))
            }
            msgDialog.show()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Finishes a login screen still on the stack, opens a fresh one with the phone under
     * "_number", then closes this screen.
     */
    fun backToLogin() {
        ActivityUtils.isActivityExistsInStack(LogInActivity::class.java.name)?.finish()
        AppUtils2.jumpToPathWithKeyValue("/account/login", "_number", phone)
        finish()
    }

    /**
     * On success, shows a toast dialog with the selected icon; on failure, shows an
     * auto-dismissing fail dialog with the given message, or the generic failure text when it is
     * empty.
     */
    fun showResultDialog(msg: String?, isOk: Boolean) {
        if (isOk) {
            val okBack = StringIds.ac_set_new_pin_success.string(this)
            showToastDialog(
                okBack,
                icon = IconResources.pay_SelectedOutline,
                dismissListener = SetNewPinDismissListener(this, 0)
            )
        } else {
            val builder = SuccessFailBuilder(this)
            builder.apply {
                applyFail()
                if (TextUtils.isEmpty(msg)) {
                    setMessageRes(StringIds.ac_operation_fail)
                } else {
                    message = msg
                }
                dismissListener = SetNewPinDismissListener(this@SetNewPinV2Activity, 1)
            }.buildAutoDismiss(true)
        }
    }

    companion object {
        /**
         * Used when no "mode" extra is present.
         */
        @JvmField var DEFAULT_MODE = 0

        /**
         * Returns null when the view, its edit text or its editable is null.
         */
        fun getPinText(pinEntryView: PinEntryView?): String? {
            return pinEntryView?.editText?.editableText?.toString()
        }
    }

    /**
     * Opens login before finishing every activity.
     */
    override fun AutoLoginFail() {
        ARouter.getInstance().build("/account/login").navigation()
        ActivityUtils.finishAllActivities()
    }
}
