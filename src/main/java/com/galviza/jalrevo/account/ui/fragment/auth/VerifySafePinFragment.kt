/*
 * Runs the screen where the user unlocks by typing either a PIN or a login password on an
 * on-screen number keypad. setupViewModel reads the user's settings to choose verifyType, which
 * then sets the digit count, the digit sizes, the title, the locked-dialog button and the reset
 * route. Keypad presses arrive through onNumClick and onDeleteClick, which rebuild the pinView
 * text up to the configured length. initData observes the verify result and safe-status LiveData
 * and registers the pin-entered listener. onResume sets FLAG_SECURE on the window and onPause
 * clears it, and a successful check can recreate a keystore key.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.resources12.DimenIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import util.CommonUtils
import app.auth.ui.ActionDispatcher
import app.auth.ui.DialogActionListener
import app.auth.ui.UiTask
import app.billpayment.home.DeferredPostTask
import app.callback.CallbackDispatcher
import app.dialog3.DialogBuilders
import app.drawee.AppUtils2
import dialoghelper.DialogHelper
import app.login.nav.PinLengthConfig
import app.resources9.ResourceIds as CoreResourceIds
import app.screens.support.JoinTransform
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.view.setVisible
import com.galviza.jalrevo.account.databinding.AcFragmentSafePinBinding
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.SPUtils
import security.keystore.KeyStoreCipherHelper
import session.AppStateHolder

/**
 * Acts as the keypad listener for digit and delete presses and as the click listener for tvVerify,
 * so keypad and button events all end up in the methods of this class.
 */
class VerifySafePinFragment : BaseVerifyFragment(), KeyboardGridLayout.NumKeyboardClickListener,
    View.OnClickListener {

    /**
     * Stays null until createViewBinding runs, and every access uses safe calls, so view updates
     * made before then are skipped without error.
     */
    @JvmField
    var binding: AcFragmentSafePinBinding? = null

    /**
     * When true, onVerifySuccess deletes and recreates the keystore key under the alias
     * "check_auth_alias".
     */
    @JvmField
    var trackAuthAlias = false

    // 1 = PIN, 2 = login password
    @JvmField
    var verifyType = 1

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutId4(): Int {
        return 0
    }

    /**
     * Stores the inflated binding in the field so that later methods can reach the views; it is
     * inflated with attachToParent false and returned to the caller.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = AcFragmentSafePinBinding.inflate(inflater, container, false)
        return binding as AcFragmentSafePinBinding
    }

    /**
     * verifyType is assigned before any of the pinView steps below, because the digit sizes, the
     * digit count and the title all branch on it.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()

        // show PIN or password, depending on whether the user has LoginPswEnabled or not
        verifyType =
            if (BaseApplication.get().user.isLoginPswEnabled()) 2
            else 1

        bindAccountInfo()

        // Only password mode resizes the digits from dimension resources; PIN mode keeps the
        // pinView's own sizes.
        if (verifyType == 2) {
            binding?.pinView?.setDigitSpacing(
                resources.getDimensionPixelSize(DimenIds.ac_psw_digit_space))
            binding?.pinView?.setDigitHeight(
                resources.getDimensionPixelSize(DimenIds.ac_psw_digit_height))
            binding?.pinView?.setDigitWidth(
                resources.getDimensionPixelSize(DimenIds.ac_psw_digit_width))
        }

        binding?.pinView?.setDigits(if (verifyType == 2) {
            PinLengthConfig.passwordLength
        } else {
            PinLengthConfig.pinLength
        })
        // The field is disabled, so its text changes only through setText calls from onNumClick
        // and onDeleteClick.
        binding?.pinView?.isEnabled = false
        if (verifyType == 1) {
            binding?.tvTitle?.setText(StringIds.ac_enter_pin_to_unlock)
        } else {
            binding?.tvTitle?.setText(StringIds.ac_enter_password_to_unlock)
        }
        binding?.tvVerify?.setOnClickListener(this)

        val handler = getUIHandler()
        (activity?.window?.decorView)?.post(DeferredPostTask(handler, this, this, 3))
        return 0
    }

    /**
     * Both subscriptions use the fragment as lifecycle owner, so their callbacks stop when the
     * fragment's lifecycle ends.
     */
    override fun initData() {
        val safeVerifyViewModel = viewModel as SafeVerifyViewModel?
        val verifyResult = safeVerifyViewModel?.verifyResult
        // The result observer is attached only when the view model exposes a non-null
        // verifyResult.
        if (verifyResult != null) {
            val handler = ResultHandler(9, this, this)
            verifyResult.observe(this, Observer<Any?>(handler))
        }
        val statusViewModel = viewModel as SafeVerifyViewModel?
        CommonHelpers.observeLiveData(
            this,
            statusViewModel?.safeStatus,
            this,
            CallbackDispatcher(this, 15),
            JoinTransform(29),
            false,
            null,
            240
        )
        binding?.pinView?.setOnPinEnteredListener(ActionDispatcher(this, 2))
        getUIHandler().postDelayed(UiTask(this, 0), 200L)
    }

    override fun onPause() {
        super.onPause()
        getUIHandler()?.post(UiTask(this, 1))
        // Clearing the flag here means screenshot blocking lasts only while the fragment is
        // between onResume and onPause.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // block screenshots and screen recording while the PIN is entered
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }


    /**
     * Each branch returns early when isRapidClick reports true, so a quick repeated tap does not
     * start a second flow.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.tvVerify -> {
                if (AmountFormatter.isRapidClick()) {
                    return
                }
                showOtherVerifyMethods()
            }
            ResourceIds.tvForgotPin -> {
                if (AmountFormatter.isRapidClick()) {
                    return
                }
                navigateToVerifyAccount()
            }
        }
    }

    /**
     * The cap depends on the mode. For example, with a pinLength of 6 and the text "12345",
     * pressing "7" gives "123457", and any further press returns without a change because the
     * length is already 6.
     */
    override fun onNumClick(num: String) {

        var content = binding?.pinView?.text.toString()
        if (content.length >= if (verifyType == 2) {
                PinLengthConfig.passwordLength
            } else {
                PinLengthConfig.pinLength
            }) {
            return
        }
        content += num
        binding?.pinView?.setText(content)
    }

    /**
     * Removes the last character, so "123" becomes "12"; on empty text it returns without calling
     * setText.
     */
    override fun onDeleteClick() {
        var content = binding?.pinView?.text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        binding?.pinView?.setText(content.substring(0, content.length - 1))
    }


    /**
     * The parent's success handling runs first. The old key is deleted before a new one is created
     * under the same alias, and any exception from creating it is caught, so the rest of success
     * handling is not interrupted.
     */
    override fun onVerifySuccess(verifyCode: String?) {
        super.onVerifySuccess(verifyCode)
        if (trackAuthAlias) {
            // recreate the key used for the biometric auth check
            KeyStoreCipherHelper.deleteKeyByAlias("check_auth_alias")
            try {
                KeyStoreCipherHelper.createEncryptCipher(
                    "check_auth_alias",
                    true
                )
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    /**
     * Does nothing if the binding or the pinView's editText is null.
     */
    fun hideKeyboard() {
        binding?.pinView?.editText?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * Clears the typed digits and sets the shared resettingCredential flag before routing. PIN
     * mode passes "resetPin" as extra_type and returns early, and password mode passes
     * "resetPassword".
     */
    fun navigateToVerifyAccount() {
        binding?.pinView?.clearText()
        AppStateHolder.instance.resettingCredential = true
        if (verifyType == 1) {
            AppUtils2.jumpToPathWithKeyValue(
                "/account/verifyAccount",
                "extra_type",
                "resetPin"
            )
            return
        }
        AppUtils2.jumpToPathWithKeyValue(
            "/account/verifyAccount",
            "extra_type",
            "resetPassword"
        )
    }

    /**
     * Clears the input and then shows the dialog only if the fragment is attached to an activity.
     * The negative button reads as forgot PIN or forgot password according to verifyType, and the
     * dialog can be cancelled.
     */
    fun showLockedDialog(msg: String?) {
        binding?.pinView?.clearText()
        val activity = activity
        if (activity != null) {
            val titleRes = CoreResourceIds.core_failed_all_cap
            val negativeRes = if (verifyType == 1) {
                StringIds.ac_forget_pin_2
            } else {
                StringIds.ac_forget_psw
            }
            val negativeListener = DialogActionListener(this, 0)
            val positiveRes = CoreResourceIds.core_confirm
            val positiveListener = DialogActionListener(this, 1)
            val builder = DialogBuilders(activity)
            builder.displayType = 1
            builder.setTitle(titleRes)
            builder.message = msg
            builder.setPositiveButton(positiveRes, positiveListener)
            builder.setNegativeButton(negativeRes, negativeListener)
            builder.cancelable = true
            builder.buttonGravity = 1
            DialogHelper.show(builder, false, false)
        }
    }


    /**
     * Sets the error colour on every call together with the message text. requireContext throws if
     * the fragment is not attached.
     */
    fun showError(text: String?) {
        binding?.tvError?.setTextColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorError))
        binding?.tvError?.text = text
    }

    companion object {
        // shows the other verify entry only when biometrics are enabled and too many errors have not occurred
        @JvmStatic
        fun updateOtherVerifyEntry(fragment: VerifySafePinFragment) {
            // The entry is shown when either the biometric switch or touch-ID login for the
            // current user is on, and hidden only when both are off.
            val biometricEnabled = SPUtils.getInstance().getBoolean(AppConfig.getBiometricSwitchKey(), false)
            val touchIdLogin = CommonUtils.isTouchIdLoginForCurrentUser()
            if (!biometricEnabled && !touchIdLogin) {
                fragment.binding?.tvVerify?.setVisible(false)
                fragment.binding?.viewLine1?.setVisible(false)
            } else {
                fragment.binding?.tvVerify?.setVisible(true)
                fragment.binding?.viewLine1?.setVisible(true)
                fragment.setVerifyMethodText(fragment.binding?.tvVerify)
            }
            // This check runs last, so it overrides the branch above. For example, with biometrics
            // on and an error count of 5, the entry is first shown and then hidden.
            if (fragment.getSafePinErrorCount() >= 5) {
                fragment.binding?.tvVerify?.setVisible(false)
                fragment.binding?.viewLine1?.setVisible(false)
            }
        }
    }

    /**
     * Delayed init (after the first frame): the other verify entry follows the biometric settings.
     */
    fun delayInit() {
        updateOtherVerifyEntry(this)
    }
}
