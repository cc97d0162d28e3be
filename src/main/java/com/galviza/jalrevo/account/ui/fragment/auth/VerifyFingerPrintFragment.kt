/*
 * Verifies the user by fingerprint through the AndroidX BiometricPrompt and falls back to the PIN
 * or password page. The prompt and its callback are built in getLayoutId and rebuilt on state
 * restore. onResume posts startAuthentication, which runs StartAuthenticationCoroutine, while
 * onPause and the other-methods button cancel the prompt. A successful scan goes to
 * EncryptPhoneCoroutine on the IO dispatcher, onDecryptSuccess sends the decrypted text to the
 * view model, and initData observes the result to call onVerifySuccess. Failures count through the
 * base class's safe-PIN error methods, and the authStarted and cancelledByApp flags keep starts
 * from doubling and separate app-issued cancels from the user's.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import app.account.res.ResourceIds
import app.account.res.StringIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.login.nav.LoginNavigation.shakeView
import app.auth.ui.EncryptPhoneCoroutine
import app.auth.ui.FingerPrintClickListener
import common.AppUtils2.createDialog
import app.resources9.ResourceIds as CoreResourceIds
import app.auth.ui.StartAuthenticationCoroutine
import com.galviza.jalrevo.account.databinding.AcFragmentVerifyFingerPrintBinding
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import app.theme.ColorRes2 as ThemeColors
import app.util.AppCommonUtils
import app.view.gone
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.showInfoToast

class VerifyFingerPrintFragment : BaseVerifyFragment(), View.OnClickListener {
    /**
     * Set only by initBiometricPrompt, so reading it before that succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    var biometricPrompt: BiometricPrompt? = null
    var binding: AcFragmentVerifyFingerPrintBinding? = null
    /**
     * Cleared by every callback and by stopAuthentication; while it is true, startAuthentication
     * ignores starts that are not forced by a tap.
     */
    var authStarted = false
    /**
     * Counts only cancels not issued by the app; for example the third such cancel reaches 3 and
     * switches to the safe-PIN page.
     */
    var failedAttempts = 0
    /**
     * Set just before cancelAuthentication so that the cancel callback it triggers is swallowed
     * once rather than counted as the user's.
     */
    private var cancelledByApp = false

    private fun initBiometricPrompt() {
        // Falls back to the application context; if neither exists it returns without building the
        // prompt, leaving promptInfo unset.
        val context = context ?: activity?.applicationContext ?: return
        // The main executor runs the callbacks on the UI thread, which lets them touch binding
        // views directly.
        val executor = ContextCompat.getMainExecutor(context)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Every error hides the mask and clears authStarted so a later start is not
                // blocked.
                binding?.viewMask?.gone()
                authStarted = false
                Logger.log(TAG, 3, "onAuthenticationError: $errorCode $errString")
                when (errorCode) {
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        (activity as? PinSafeWithPatternActivity)?.showSafePinFragment(false)
                    }

                    // Lockout counts as a safe-PIN error, shows the system's message and brings
                    // back the enable button for a manual retry.
                    BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        recordSafePinError()
                        showError(errString)
                        shakeView(binding?.tvMsg)
                        binding?.enableTouchId?.let { setVisibleOrGone(it, true) }
                    }

                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_CANCELED -> {
                        // This cancel came from stopAuthentication: the flag is reset and nothing
                        // is counted or toasted.
                        if (cancelledByApp) {
                            cancelledByApp = false
                            return
                        }
                        failedAttempts++
                        context.showInfoToast(errString.toString())
                        binding?.enableTouchId?.let { setVisibleOrGone(it, true) }
                        val activity = activity
                        if (failedAttempts >= 3 && activity is PinSafeWithPatternActivity) {
                            activity.showSafePinFragment(false)
                        }
                    }

                    else -> {
                        // Any other error code is treated as a failed verification and counts
                        // against the retry limit.
                        handleVerifyFailure()
                    }
                }
            }

            // A finger that is read but not recognised also counts against the limit and lets the
            // user restart from the enable button.
            override fun onAuthenticationFailed() {
                handleVerifyFailure()
                binding?.enableTouchId?.let { setVisibleOrGone(it, true) }
                binding?.viewMask?.gone()
                authStarted = false
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                binding?.viewMask?.gone()
                authStarted = false
                super.onAuthenticationSucceeded(result)
                // The crypto work runs off the main thread in lifecycleScope, so it is cancelled
                // if the fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    EncryptPhoneCoroutine(result, this@VerifyFingerPrintFragment).run()
                }
            }
        }
        biometricPrompt = BiometricPrompt(this, executor, callback)

        // The negative button's label depends on whether the login password is enabled; pressing
        // it arrives as ERROR_NEGATIVE_BUTTON.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Verifying Fingerprint")
            .setNegativeButtonText(
                if (BaseApplication.get().user.isLoginPswEnabled)
                    getString(StringIds.ac_verify_by_psw)
                else
                    getString(StringIds.ac_verify_by_pin)
            )
            .build()
    }

    private fun handleVerifyFailure() {
        // Returns without counting when the activity is gone, since the later getString and
        // resources calls need an attached fragment.
        if (!AppCommonUtils.isActivityAlive(activity)) {
           return
        }
        recordSafePinError()
        val errCount = getSafePinErrorCount()
        // With a limit of 5 and a count of 3 after recording, this shows 2 tries left; once the
        // count reaches the limit the tip, the failed dialog and a cancel follow instead.
        if (errCount < getPinSafeState()) {
            showError(
                getString(
                    StringIds.ac_msg_pin_retry_times_left_long,
                    getPinSafeState() - errCount
                )
            )
        } else {
            showError(resources.getString(StringIds.ac_finger_full_show_tip))
            showFingerprintFailedDialog()
            stopAuthentication()
        }
        shakeView(binding?.tvMsg)
    }

    private fun showError(msg: CharSequence) {
        binding?.tvMsg?.setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
        binding?.tvMsg?.text = msg
    }

    private fun startAuthentication(isTouchProcess: Boolean) {
        Logger.log(TAG, 3, "startAuthentication: ")
        // A tap on the enable button forces a start even while authStarted is set. The flag reset
        // keeps an earlier app cancel that produced no callback from swallowing the next real
        // cancel.
        if (!authStarted || isTouchProcess) {
            cancelledByApp = false
            lifecycleScope?.launch(Dispatchers.Main) {
                StartAuthenticationCoroutine(this@VerifyFingerPrintFragment).run()
            }
        } else {
            Logger.log(TAG, 3, "startAuthentication: has started or force:$isTouchProcess")
        }
    }

    private fun stopAuthentication() {
        Logger.log(TAG, 3, "stopAuthentication: ")
        authStarted = false
        try {
            cancelledByApp = true
            // Any exception from cancelling is swallowed, so callers such as onPause carry on.
            biometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the prompt and callback as a side effect; the view itself is inflated in
     * createViewBinding.
     */
    override fun getLayoutId(): Int {
        initBiometricPrompt()
        return 0
    }

    fun getRetryLimitMode(): Int {
        return DEFAULT_VALUE
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // The binding stays nullable and every use goes through safe calls, so late callbacks do
        // nothing once it is null.
        binding = AcFragmentVerifyFingerPrintBinding.inflate(inflater, container, false)
        return binding
    }


    override fun initData() {
        // A passed check hands the checked PIN (the live data's pending value) to onVerifySuccess,
        // as the safe-PIN page does. The default error callback toasts the message, and the
        // default loading check is used (mask bits 8 and 0x20).
        CommonHelpers.observeLiveData(this, mViewModel?.verifyResult, this, { credential: Any?, _: Any? ->
            onVerifySuccess(credential as String?)
        }, null, false, null, 0x28)
    }

    /**
     * The keystore probe found the biometric key invalidated (fingerprints changed): touch ID is
     * turned off and the user goes on with the PIN (FingerPrintClickListener action 1).
     */
    fun showKeyInvalidatedDialog() {
        val context = context ?: return
        createDialog(
            context,
            titleRes = StringIds.ac_fingerprint_verifying_unavailable,
            content = "Your Fingerprint information has been changed recently. To ensure your account security, please use PIN to reactive",
            positiveTextRes = CoreResourceIds.core_confirm,
            positiveListener = FingerPrintClickListener(this, 1),
            showClose = true
        )
    }

    /**
     * The fingerprint unlocked the stored touch-ID text, which is the user's PIN; it is checked on
     * the server like a typed safe PIN.
     */
    fun onDecryptSuccess(data: ByteArray) {
        mViewModel?.verifySafeCode(data.toString(Charsets.UTF_8))
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        bindAccountInfo()
        setVerifyMethodText(binding?.tvVerify)
        // Both views route to onClick, which tells them apart by id.
        setClickListeners(this, binding?.tvVerify, binding?.enableTouchId)
        return 0
    }

    override fun onClick(v: View?) {
        if (v?.id == ResourceIds.tvVerify) {
            // The prompt is cancelled first; cancelledByApp makes its cancel callback a no-op.
            stopAuthentication()
            showOtherVerifyMethods()
        } else if (v?.id == ResourceIds.enableTouchId) {
            startAuthentication(true)
            binding?.enableTouchId?.let { setVisibleOrGone(it, false) }
            // Restores the normal hint text and colour after showError has turned it red.
            resetHintText()
        }
    }

    private fun resetHintText() {
        binding?.tvMsg?.setText(StringIds.ac_unlock_pattern_hint_text_by_touch_id)
        binding?.tvMsg?.setTextColor(
            colorInt(ThemeColors.ppColorTextNormal, requireContext())
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancels the prompt when leaving the foreground; the resulting cancel callback is
        // ignored.
        stopAuthentication()
    }

    override fun onResume() {
        super.onResume()
        // Queues the start on the view's message queue so it runs after the resume pass rather
        // than inside it.
        view?.post {
            startAuthentication(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If true is restored, the non-forced start from onResume is skipped until the user taps
        // the enable button.
        outState.putBoolean("biometric_started", authStarted)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            authStarted = it.getBoolean("biometric_started", false)
            initBiometricPrompt() // 重建 prompt
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
