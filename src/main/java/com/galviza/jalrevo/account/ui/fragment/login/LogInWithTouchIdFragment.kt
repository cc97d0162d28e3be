/*
 * Runs fingerprint login for the phone number held by the hosting LogInActivity. On resume,
 * startAuthentication checks one keystore key, builds a decrypt cipher from an IV stored for the
 * full mobile number, and opens a BiometricPrompt with that cipher. When the fingerprint matches,
 * the unlocked cipher decrypts the stored text back into the PIN, which is written into the
 * activity's login request. The login is then either submitted at once or the PIN is sent to the
 * presenter, whose answer comes back through handleCheckPinResult. Errors, cancels and the
 * negative button update the message text or move to PIN or password verification, using the
 * navController set in initView.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.auth.ui.ActionDispatcher
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.resources9.CoreResourceRefs
import common.AppUtils2 as AppUtils
import security.keystore.KeyStoreCipherHelper
import app.log.Logger
import app.account.login.ActionClickListener
import app.account.login.LogInWithTouchIdClickListener
import app.login.nav.LoginNavigation
import app.theme.ColorRes2 as ColorRes
import app.account.presenter.LoginPresenter
import util.CommonUtils as TouchIdLoginUtils
import viewutil.ViewUtils

import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithTouchIdBinding
import com.galviza.jalrevo.account.databinding.AcLayoutLoginHeaderBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

import java.security.InvalidKeyException

/**
 * Desc: Page for log in with touch id
 */
class LogInWithTouchIdFragment : BaseMVPFragment<LoginPresenter>(), LoginContract.View {

    /**
     * Set in setupViewModel; startAuthentication does nothing until it is initialized.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    var biometricPrompt: BiometricPrompt? = null
    var navController: NavController? = null
    /**
     * Stays null if createViewBinding has not yet run, so every view access goes through safe
     * calls.
     */
    var binding: AcFragmentLoginWithTouchIdBinding? = null

    companion object {
        const val defaultRequestCode = 0
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun getLayoutId(): Int = 0

    /**
     * There are three outcomes. If the server accepted the PIN, the user moves on. If the call
     * succeeded but the PIN was rejected, a dialog shows the server's error text. Anything else,
     * including a null result, goes to the activity's error handler with whatever response code
     * and message exist.
     */
    override fun handleCheckPinResult(result: CommonBeanResult<CheckPinRsp>?, destinationId: Int) {
        if (result?.isSuccess == true && result.data?.isValidate == true) {
            // A destination equal to Int.MAX_VALUE is not navigated to; it starts identity
            // verification instead.
            if (destinationId == Int.MAX_VALUE) {
                getLogInActivity()?.startIdentityVerification(ActionDispatcher(this, 15))
            } else {
                // Pop the back stack up to the mobile input page
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(ResourceIds.fragment_login_input_mobile, false)
                    .build()
                // This fragment's arguments are passed on. Because popUpTo is not inclusive, the
                // mobile input page stays as the new screen's parent.
                navController?.navigate(destinationId, arguments, navOptions)
            }
        } else if (result != null && result.isSuccess) {
            getLogInActivity()?.let {
                AppUtils.createDialog(
                    it,
                    content = result.data?.error,
                    positiveTextRes = CoreResourceRefs.core_confirm,
                    titleRes = CoreResourceRefs.core_failed_all_cap,
                    showClose = true
                )
            }
        } else {
            getLogInActivity()?.handleResultError(
                CommonResult(
                    result?.respCode,
                    result?.respMsg
                ), false
            )
        }
    }

    override fun setupViewModel(): Int {

        // The callbacks run on the main executor, so they can update views directly.
        biometricPrompt = BiometricPrompt(this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Both lockout codes also hide the submit button, so the user is not offered a
                    // prompt that will fail again. A user cancel only restores the hint. The
                    // negative button leaves for PIN or password verification.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> {
                            showAuthError(errString)
                            binding?.submitButton?.let { ViewUtils.setVisibleOrGone(it, false) }
                        }
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                            showAuthError(errString)
                            binding?.submitButton?.let { ViewUtils.setVisibleOrGone(it, false) }
                        }
                        BiometricPrompt.ERROR_USER_CANCELED -> {
                            showTouchIdHint()
                        }
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            navigateToVerify()
                        }
                        else -> {
                            showAuthError(errString)
                        }
                    }
                }

                // Called for a fingerprint that does not match; the prompt stays open and the
                // default failure text is shown.
                override fun onAuthenticationFailed() {
                    showAuthError()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    showTouchIdHint()
                    try {
                        // The cipher is the one built in startAuthentication with the stored IV.
                        // doFinal on the Base64-decoded ciphertext for this mobile number yields
                        // the PIN bytes. A missing cryptoObject or cipher gives null here, which
                        // goes to the empty branch.
                        val decryptSrt = result.cryptoObject?.cipher?.doFinal(
                            Base64.decode(
                                TouchIdLoginUtils.getTouchIdLoginEncryptText(
                                    getLogInActivity()?.fullMobileNumber
                                ), Base64.NO_WRAP
                            )
                        )
                        val verifyPin = decryptSrt?.toString(Charsets.UTF_8)
                        if (!verifyPin.isNullOrEmpty()) {
                            StatisticsUtil.getInstance().trackClickElement("JalreVoLogin_VerifyType", "VerifyType", "touchid")
                            getLogInActivity()?.let {
                                // The request becomes a PIN login that uses the decrypted value.
                                // The raw PIN and any password are cleared so that only this value
                                // is sent.
                                it.mRawPin = ""
                                it.logInReq?.pin = verifyPin
                                it.logInReq?.loginPassword = null
                                it.logInReq?.pinType = 8
                                // A null destination means the login can be submitted at once.
                                // Otherwise the PIN is checked first, and handleCheckPinResult
                                // later receives the same destination id.
                                val destinationId = LoginNavigation.resolveLoginDestination(getLogInActivity(), navController, Bundle())
                                if (destinationId == null) {
                                    it.submitLogin()
                                } else {
                                    // Validate the decrypted PIN directly instead of opening the PIN page
                                    presenter?.checkPin(verifyPin, getLogInActivity()?.fullMobileNumber, destinationId)
                                }
                            }
                        } else {
                            // An empty result counts as failure and sends the user to manual PIN
                            // or password entry.
                            ToastUtils.showLong(CoreResourceRefs.core_msg_authentication_fail)
                            navigateToVerify()
                        }
                    } catch (e: Exception) {
                        // Any decrypt or decode error shows the toast but keeps the user on this
                        // page, unlike the empty-result branch, which also navigates.
                        ToastUtils.showLong(CoreResourceRefs.core_msg_authentication_fail)
                    }
                }
            })

        // The negative button label follows the same preCheckRsp test as navigateToVerify, so the
        // label names the page it opens.
        promptInfo = BiometricPrompt.PromptInfo
            .Builder()
            .setTitle("Verifying Fingerprint")
            .setSubtitle("Please use fingerprint to enable login")
            .setNegativeButtonText(
                if (getLogInActivity()?.preCheckRsp?.checkVerifyWithPsw() == true) {
                    "Use Password"
                } else {
                    "Use App PIN"
                }
            )
            .build()
        binding?.submitButton?.setOnClickListener(LogInWithTouchIdClickListener(this, 0))
        return 0
    }

    /**
     * Required children are looked up one by one, and each must be non-null before the next is
     * tried. The id variable always holds the last id looked up, so a failure reports the exact
     * missing view.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {

        val rootView = inflater.inflate(LayoutIds.ac_fragment_login_with_touch_id, parent, false);
        var id = ResourceIds.enableTouchId;
        val enableTouchIdButton = ViewBindings.findChildViewById<PpButton?>(rootView, id);

        if (enableTouchIdButton != null) {

            id = ResourceIds.imageViewAvatar;
            val avatarImage = ViewBindings.findChildViewById<AppCompatImageView?>(rootView, id);

            if (avatarImage != null) {

                id = ResourceIds.ivIcon;
                val iconView = ViewBindings.findChildViewById<IconicsImageView?>(rootView, id);

                if (iconView != null) {

                    id = ResourceIds.layoutHeader;
                    val headerView = ViewBindings.findChildViewById<View?>(rootView, id);

                    if (headerView != null) {
                        // Binding the header checks the header's own children; the returned object
                        // is not stored.
                        AcLayoutLoginHeaderBinding.bind(headerView)

                        id = ResourceIds.tvMsg;
                        val messageText = ViewBindings.findChildViewById<TextView?>(rootView, id);

                        if (messageText != null) {

                            id = ResourceIds.tvPhone;
                            val phoneText = ViewBindings.findChildViewById<TextView?>(rootView, id);

                            if (phoneText != null) {

                                id = ResourceIds.tvVerify;
                                val verifyText = ViewBindings.findChildViewById<TextView?>(rootView, id);

                                if (verifyText != null) {
                                    this.binding = AcFragmentLoginWithTouchIdBinding(
                                        rootView as ConstraintLayout,
                                        enableTouchIdButton,
                                        avatarImage,
                                        messageText,
                                        phoneText,
                                        verifyText
                                    );
                                    // The binding is stored in the field before it is returned, so
                                    // later callbacks can reach the views.
                                    return this.binding!!;
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if tvPhone is absent, id still holds ResourceIds.tvPhone, and the exception
        // names that resource.
        val missingId = rootView.resources.getResourceName(id);
        throw NullPointerException("Missing required view with ID: ".plus(missingId));

    }

    override fun initView(): Int {
        // Every navigation call in this fragment depends on this value; before initView it is null
        // and those calls do nothing.
        navController = NavHostFragment.findNavController(this)
        binding?.verifyText?.setOnClickListener(LogInWithTouchIdClickListener(this, 3))
        CommonUtils.loadAvatar(
            binding?.avatarImage,
            getLogInActivity()?.pendingText
        )
        // The back and contact icons are not part of the generated binding, so they are found
        // through rootView.
        rootView?.findViewById<View>(ResourceIds.ivBack)?.setOnClickListener(
            LogInWithTouchIdClickListener(this, 4)
        )
        rootView?.findViewById<View>(ResourceIds.ivContactUs)?.setOnClickListener(
            ActionClickListener(5)
        )

        // Only a masked form of the mobile number is displayed.
        getLogInActivity()?.logInReq?.mobileNo?.let {
            binding?.phoneText?.text =
                CommonUtils.formatMaskedPhone(it)
        }
        return 0
    }

    /**
     * The prompt is cancelled when the page pauses. Any exception from the cancel is logged rather
     * than thrown.
     */
    override fun onPause() {
        Logger.log(TAG, 3, "onPause: ")
        super.onPause()
        try {
            biometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {
            Logger.log(TAG, 3, "onPause: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // The prompt is reopened on every resume, including a return from another screen or app.
        startAuthentication()
    }

    override fun createPresenter(): IBasePresenter<*> = LoginPresenter()

    fun getLogInActivity(): LogInActivity? = mActivity as? LogInActivity

    fun navigateToVerify() {
        navController?.popBackStack()
        if (getLogInActivity()?.preCheckRsp?.checkVerifyWithPsw() == true) {
            navController?.navigate(ResourceIds.fragment_login_verify_psw, arguments)
        } else {
            navController?.navigate(
                ResourceIds.fragment_login_verify_pin,
                arguments
            )
        }
    }

    /**
     * Two aliases are used. First an encrypt cipher on check_auth_alias is created as a probe. A
     * KeyPermanentlyInvalidatedException there, raised after fingerprint enrolment changes, shows
     * a dialog that points the user to the PIN. That exception and any other failure from the
     * probe end the method after logging, so no prompt is shown. The decrypt cipher comes from
     * login_keystore_alias and this number's stored IV, and wrapping it in a CryptoObject lets a
     * successful fingerprint unlock it.
     */
    fun startAuthentication() {
        if (::promptInfo.isInitialized) {
            try {
                KeyStoreCipherHelper(context)
                try {
                    KeyStoreCipherHelper.createEncryptCipher(
                        "check_auth_alias", true
                    )
                } catch (e: Exception) {
                    if (e is KeyPermanentlyInvalidatedException) {
                        // The dialog needs a context, and requireContext would throw if the
                        // fragment were detached.
                        if (context != null) {
                            AppUtils.createDialog(
                                requireContext(),
                                titleRes = StringIds.ac_fingerprint_verifying_unavailable,
                                content = "Your Fingerprint information has been changed recently. To ensure your account security, please use PIN to reactive",
                                positiveTextRes = CoreResourceRefs.core_confirm,
                                positiveListener = LogInWithTouchIdClickListener(this, 1),
                                showClose = true
                            )
                        }
                    }
                    Logger.e(TAG, "startAuthentication: ", e)
                    return
                }
                val cryptoObject = BiometricPrompt.CryptoObject(
                    KeyStoreCipherHelper.createDecryptCipher(
                        "login_keystore_alias",
                        Base64.decode(
                            TouchIdLoginUtils.getTouchIdLoginVector(
                                getLogInActivity()?.fullMobileNumber
                            ), Base64.NO_WRAP
                        )
                    )
                )
                biometricPrompt?.authenticate(this.promptInfo, cryptoObject)
                Logger.log(TAG, 3, "startAuthentication: ")
            } catch (e: Exception) {
                // KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so an
                // invalidated login key while the decrypt cipher is built also reaches this
                // dialog.
                if (e is InvalidKeyException) {
                    if (context != null) {
                        AppUtils.createDialog(
                            requireContext(),
                            titleRes = StringIds.ac_fingerprint_verifying_unavailable,
                            content = "Your Fingerprint information has been changed recently. To ensure your account security, please use PIN to unlock",
                            positiveTextRes = CoreResourceRefs.core_confirm,
                            positiveListener = LogInWithTouchIdClickListener(this, 2)
                        )
                    }
                }
                Logger.log(TAG, 3, "initData: $e")
            }
        }
    }

    /**
     * Resets the message to its normal colour and the default fingerprint hint, undoing
     * showAuthError.
     */
    private fun showTouchIdHint() {
        binding?.messageText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.ppColorTextNormal
            )
        )
        binding?.messageText?.setText(StringIds.ac_unlock_pattern_hint_text_by_touch_id)
    }

    /**
     * Shows the error colour with the given text; null or empty text falls back to the generic
     * fingerprint failure string.
     */
    private fun showAuthError(text: CharSequence? = null) {
        binding?.messageText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.ppColorError
            )
        )
        if (TextUtils.isEmpty(text)) {
            binding?.messageText?.setText(StringIds.ac_login_touch_id_authenticate_fail)
        } else {
            binding?.messageText?.text = text
        }
    }
}
