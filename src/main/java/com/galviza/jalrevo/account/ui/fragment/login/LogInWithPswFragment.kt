/*
 * Runs a PIN login screen for the number held by the hosting LogInActivity. initView wires the
 * back, forgot-PIN and contact icons, shows the masked phone and avatar, and feeds the on-screen
 * number keyboard into a disabled PIN view, so digits arrive only through onNumClick and
 * onDeleteClick. A finished PIN goes to PasswordLoginListener. The presenter's answer returns
 * through handleCheckPasswordResult, which starts identity verification, navigates onward, or
 * clears the PIN and reports the failure. setupViewModel shows the fingerprint option only when
 * allowed, and the window is kept secure while the fragment is resumed.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.resources9.ResourceIds as CoreStrings
import app.resources9.ViewIds
import common.AppUtils2 as AppUtils
import app.account.login.ActionClickListener
import app.account.login.LogInWithPswClickListener
import app.account.login.PasswordLoginListener
import util.CommonUtils as LoginUtils
import app.login.nav.PinLengthConfig
import app.account.presenter.LoginPresenter
import router.RouterUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.account.bean.rsp.CheckPasswordRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithPswBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.security.utils.FingerPrintHelper

class LogInWithPswFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View,
    KeyboardGridLayout.NumKeyboardClickListener {
    /**
     * lifecycleScope cancels its coroutines when the fragment's lifecycle is destroyed, so
     * presenter work started here does not outlive the screen.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope = this.lifecycleScope

    @JvmField
    var binding: AcFragmentLoginWithPswBinding? = null
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The binding is inflated with attachToRoot false and kept in the field so every other
        // method can reach the views; until this runs, binding is null and the binding calls below
        // do nothing.
        return AcFragmentLoginWithPswBinding.bind(inflater.inflate(LayoutIds.ac_fragment_login_with_psw, container, false)).also {
            binding = it
        }
    }

    @JvmField
    var navController: NavController? = null

    override fun initView(): Int {
        // Must be set here, because handleCheckPasswordResult navigates through this field.
        navController = NavHostFragment.findNavController(this)
        binding?.tvForgotPin?.setOnClickListener(
            LogInWithPswClickListener(
                this,
                1
            )
        )
        // The phone line is filled only when the activity's login request carries a mobile number.
        logInActivity?.logInReq?.mobileNo?.let {
            binding?.tvPhone?.text = CommonUtils.formatMaskedPhone(it)
        }
        CommonUtils.loadAvatar(binding?.imageViewAvatar, logInActivity?.pendingText)
        // 返回
        rootView!!.findViewById<View>(ResourceIds.ivBack).setOnClickListener(
            LogInWithPswClickListener(
                this,
                2
            )
        )
        // PIN行为控制
        binding?.pinView?.isEnabled = false
        // The PIN view was disabled just above, so digits arrive only through the number keyboard
        // callbacks, and a completed PIN is handed to PasswordLoginListener.
        binding?.pinView?.setOnPinEnteredListener(PasswordLoginListener(this))

        // 数字键盘监听
        rootView?.findViewById<KeyboardGridLayout>(ViewIds.number_keyboard_content)?.setNumKeyboardClickListener(this)

        binding?.layoutHeader?.contactUsIcon?.setOnClickListener(ActionClickListener(2))
        return 0
    }



    /**
     * Null when the host is not a LogInActivity, in which case every call made through it is
     * skipped.
     */
    val logInActivity: LogInActivity?
        get() = mActivity as? LogInActivity

    override fun createPresenter(): IBasePresenter<*> {
        return LoginPresenter()
    }

    /**
     * 重置密码
     */
    fun gotoResetPassword() {
        // The typed PIN is cleared before leaving, so it is gone if the user returns to this
        // screen.
        binding?.pinView?.clearText()
        val bundle: Bundle = Bundle().apply {
            putString("extra_type", "unLoginResetPassword")
            putString("_number", logInActivity?.fullMobileNumber)
        }
        RouterUtils.jumpToPathWithBundle(bundle, "/account/verifyAccount")
    }
    override fun handleCheckPasswordResult(
        result: CommonBeanResult<CheckPasswordRsp>?,
        destination: Int
    ) {
        // Both the request and the password check must succeed; a null result or a null data falls
        // into the failure branch.
        if (result?.isSuccess == true && result.data?.passwordCheck == true) {
            // Int.MAX_VALUE is used as a marker for identity verification rather than as a
            // navigation destination id.
            if (destination == Int.MAX_VALUE) {
                logInActivity?.startIdentityVerification(PasswordLoginListener(this))
            } else {
                // Pops the back stack down to the mobile-input screen but keeps that screen
                // (inclusive false), so Back from the destination returns to mobile input.
                val navOptions = NavOptions.Builder().setPopUpTo(
                    ResourceIds.fragment_login_input_mobile, false
                ).build()
                navController?.navigate(destination, arguments, navOptions)
            }
        } else {
            // The PIN is cleared on every failure, so the user always re-enters it from empty.
            binding?.pinView?.clearText()
            // The request went through but the password was rejected, so the server's error text
            // is shown in a dialog that Back or an outside tap can dismiss.
            if (result?.isSuccess == true) {
                logInActivity?.let { activit ->
                    AppUtils.createDialog(activit,
                        titleRes = CoreStrings.core_failed_all_cap,
                        content = result.data?.error,
                        positiveTextRes = CoreStrings.core_confirm,
                        positiveListener = null).run {
                        setCancelable(true)
                        setCanceledOnTouchOutside(true)
                    }
                }
            } else {
                // The request itself failed, so its code and message are wrapped in a CommonResult
                // for the activity's shared error handling.
                logInActivity?.handleResultError(
                    CommonResult(
                        result?.respCode,
                        result?.respMsg
                    ), true
                )
            }
        }
    }

    override fun handleSecurityFlowResult(rsp: GetSecurityFlowRsp) {
        // The action and the full mobile number are set on the response before nextStep starts the
        // flow.
        rsp?.action = 36
        rsp?.mobile = (activity as LogInActivity?)?.fullMobileNumber
        rsp?.nextStep(null, null)
    }

    override fun setupViewModel(): Int {
        // Fingerprint login is offered only when it is enabled for this number and the device
        // reports fingerprint available; otherwise the divider and the option are hidden.
        if (LoginUtils.isTouchIdLoginEnabled(logInActivity?.fullMobileNumber)
            && FingerPrintHelper(context).isFingerprintAvailable
        ) {
            binding?.viewLine1?.setVisibleOrGone(true)
            binding?.tvVerify?.setVisibleOrGone(true)
            binding?.tvVerify?.setOnClickListener(
                LogInWithPswClickListener(
                    this,
                    0
                )
            )
        } else {
            binding?.viewLine1?.setVisibleOrGone(false)
            binding?.tvVerify?.setVisibleOrGone(false)
        }
        return 0
    }

    override fun onNumClick(num: String?) {
        val textInput = binding?.pinView?.text
        val str: String? = textInput?.toString()
        // A missing text counts as length 0; with a maxLength of 6 and "123456" already typed,
        // further key presses are ignored.
        if ((str?.length ?: 0) >= PinLengthConfig.maxLength) return
        binding?.pinView?.setText(str + num)
    }

    override fun onDeleteClick() {
        val textInput = binding?.pinView?.text
        if (textInput != null) {
            // Backspace on an empty PIN does nothing; otherwise it drops the last character, so
            // "1234" becomes "123".
            if (TextUtils.isEmpty(textInput)) return
            binding?.pinView?.setText(textInput.subSequence(0, textInput.length - 1).toString())
        }

    }


    override fun onPause() {
        super.onPause()
        // FLAG_SECURE is cleared on pause so it applies only while this screen is in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // While resumed, the secure flag blocks screenshots and hides the window content in the
        // recent-apps view.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
    }
    companion object {
        const val ZERO = 0;
    }
}
