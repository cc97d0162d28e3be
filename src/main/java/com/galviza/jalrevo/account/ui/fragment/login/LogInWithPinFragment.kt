/*
 * Runs the PIN login screen: it shows the masked phone number and avatar taken from the hosting
 * LogInActivity and feeds digits from a custom number keyboard into a pin view that takes no
 * direct input. Entered PINs go to a PinLoginListener, and check results come back through
 * handleCheckPinResult. That method clears the PIN and reports the error on failure, hands over to
 * the activity's identity verification, or navigates to the destination id passed as status.
 * Screen capture is blocked only while the fragment is resumed, and fingerprint login is offered
 * only when it is enabled for the number and the hardware supports it.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import app.account.res.ResourceIds
import android.text.Editable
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
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithPinBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import app.resources9.ResourceIds as StringIds
import app.resources9.ViewIds
import app.account.login.ActionClickListener as HeaderIconClickListener
import app.account.login.LogInWithPinClickListener as PinFragmentClickListener
import app.account.login.PinLoginListener
import app.login.nav.PinLengthConfig
import app.account.presenter.LoginPresenter
import util.CommonUtils
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone

class LogInWithPinFragment : BaseMVPFragment<LoginPresenter>(),
    KeyboardGridLayout.NumKeyboardClickListener, LoginContract.View {

    /**
     * Set in createViewBinding and null before that, so every access uses safe calls.
     */
    var binding: AcFragmentLoginWithPinBinding? = null
    @JvmField
    var navController: NavController? = null

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Null when the fragment is hosted by another activity, in which case the calls that depend on
     * it are skipped.
     */
    fun getLoginActivity(): LogInActivity? = mActivity as? LogInActivity

    override fun getLayoutId(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = AcFragmentLoginWithPinBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    override fun initView(): Int {

        // Kept for handleCheckPinResult, which navigates with it after a valid PIN.
        navController = NavHostFragment.findNavController(this)

        // The int picks the action of the shared listener: 1 here, 2 for back, and 0 for
        // fingerprint login in setupViewModel.
        binding?.forgotPinView?.setOnClickListener(PinFragmentClickListener(this, 1))

        val logInReq = getLoginActivity()?.logInReq

        // If no mobile number is present, the phone text keeps its layout value.
        logInReq?.mobileNo?.let { mobile ->
            binding?.phoneText?.text = AmountFormatter.formatMaskedPhone(mobile)
        }

        val loginActivity = getLoginActivity()
        AmountFormatter.loadAvatar(binding?.avatarImage, loginActivity?.pendingText)

        // Throws if rootView is not created yet, so this must run after the view exists.
        val btnBack = rootView!!.findViewById<View>(ResourceIds.ivBack)
        btnBack.setOnClickListener(PinFragmentClickListener(this, 2))

        // Disabled so that only the custom keyboard edits the PIN.
        binding?.pinView?.isEnabled = false

        binding?.pinView?.setOnPinEnteredListener(PinLoginListener(this))

        val keyboardGridLayout =
            rootView?.findViewById<KeyboardGridLayout>(ViewIds.number_keyboard_content)
        keyboardGridLayout?.setNumKeyboardClickListener(this)

        binding?.headerBinding?.contactUsIcon?.setOnClickListener(HeaderIconClickListener(1))

        return defaultFlag
    }

    override fun onNumClick(text: String?) {

        val oldTx = binding?.pinView?.text?.toString()
        // Digits are refused once the current text has reached PIN_LENGTH; a missing pin view
        // counts as length 0.
        if ((oldTx?.length ?: 0) >= PinLengthConfig.PIN_LENGTH) {
            return
        }

        // Appends the pressed key, e.g. "12" plus "3" gives "123".
        val newTx = "$oldTx$text"
        binding?.pinView?.setText(newTx)

    }

    override fun onDeleteClick() {

        // Returns if the pin view or its text is missing.
        val oldTx: Editable = binding?.pinView?.text ?: return

        if (TextUtils.isEmpty(oldTx)) {
            return
        }

        // Drops the last character, e.g. "123" becomes "12".
        val newTxt = oldTx.subSequence(0, oldTx.length - 1).toString()
        binding?.pinView?.setText(newTxt)

    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so FLAG_SECURE is set only while this screen is in the foreground.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun handleCheckPinResult(result: CommonBeanResult<CheckPinRsp>?, status: Int) {

        // Three cases count as failure: a null result, an unsuccessful result, or a successful one
        // whose isValidate is false or null. All of them clear the PIN.
        if (result == null || !result.isSuccess || result.data?.isValidate != true) {
            binding?.pinView?.clearText()
            if (result == null || !result.isSuccess) {
                // A null or unsuccessful response passes its code and message to the activity's
                // error handling.
                getLoginActivity()?.handleResultError(
                    CommonResult(result?.respCode, result?.respMsg),
                    false
                )
            } else {
                // The request succeeded but the PIN was rejected, so a dialog shows the error text
                // from the response.
                getLoginActivity()?.let { loginActivity ->
                    common.AppUtils2.createDialog(
                        loginActivity, 0, StringIds.core_failed_all_cap, null, null, null, null,
                        result.data?.error,
                        StringIds.core_confirm, null, null, null, null, null, null, true, 0
                    )
                }
            }
            return
        }

        // Int.MAX_VALUE as destination hands over to the activity instead of navigating
        if (status == Int.MAX_VALUE) {
            getLoginActivity()?.startIdentityVerification(PinLoginListener(this))
            return
        }
        // status is used as the destination id. The non-inclusive popUpTo keeps
        // fragment_login_input_mobile as the screen back returns to, and this fragment's arguments
        // are forwarded.
        navController?.navigate(
            status,
            arguments,
            NavOptions.Builder()
                .setPopUpTo(
                    ResourceIds.fragment_login_input_mobile,
                    false
                )
                .build()
        )

    }

    override fun setupViewModel(): Int {
        val loginActivity = getLoginActivity()

        // Both checks must pass; otherwise both fingerprint views are hidden and get no listener.
        if (CommonUtils.isTouchIdLoginEnabled(loginActivity?.fullMobileNumber)
            && FingerPrintHelper(context).isFingerprintAvailable()
        ) {
            binding?.fingerprintIcon?.setVisibleOrGone(true)
            binding?.fingerprintLoginText?.setVisibleOrGone(true)
            binding?.fingerprintLoginText?.setOnClickListener(PinFragmentClickListener(this, 0))
        } else {
            binding?.fingerprintIcon?.setVisibleOrGone(false)
            binding?.fingerprintLoginText?.setVisibleOrGone(false)
        }
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return LoginPresenter()
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        // lifecycleScope cancels its coroutines when the fragment is destroyed.
        return lifecycleScope
    }
}
