/*
 * Confirms a payment by biometric prompt and falls back to PIN entry. initData builds the prompt
 * and its info, and each onResume calls startAuthentication, which asks for a decrypt cipher built
 * from the keystore key alias and an IV stored per phone number. On success, the unlocked cipher
 * decrypts a stored, per-phone-number ciphertext, and the resulting text goes to
 * payVerificationCallback. Every failure path re-enables the pay button, and all but the
 * negative-button, null-crypto-object and catch-without-InvalidKeyException paths also slide the
 * container back in. onPause cancels any open prompt.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.util.Base64
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.common.prefs.AppUtils2
import logging.Logger2 as AppLog
import app.resources9.ResourceIds
import app.resources9.LayoutIds
import app.resources9.ViewIds
import security.keystore.KeyStoreCipherHelper
import app.ui.verify.CheckJalreVoPinTouchClickListener
import app.util.CommonUtils
import app.view.animateVisibility
import app.view.isVisible
import app.view.showContextToast
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.AnimIds
import com.galviza.jalrevo.util.ToastUtils
import java.security.InvalidKeyException

class CheckJalreVoPinWithTouchFragment : BaseCheckPinFragment() {
    val logTag: String = "CheckJalreVoPinWithTouchFragment"
    var touchIdView: View? = null
    var viewContainer: View? = null
    var paymentInfoContainer: LinearLayout? = null
    var amountView: TextView? = null
    var payButton: PpButton? = null
    /**
     * Created in initData with the main executor, so its callbacks run on the main thread.
     */
    var biometricPrompt: BiometricPrompt? = null
    /**
     * Remains null until initData builds it, and startAuthentication does nothing while it is
     * null.
     */
    var promptInfo: BiometricPrompt.PromptInfo? = null
    override fun getLayoutId(): Int {
        return LayoutIds.core_fragment_check_jalrevo_pin_with_touch
    }

    override fun setupView(): Int {
        addFeeItems(paymentInfoContainer)
        amountView?.text = CommonUtils.formatCurrency(payAmount, true)
        return 0
    }

    override fun initData() {
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The negative button, labelled with the use-PIN text, switches to PIN entry. Any
                // other error shows its message followed by the error code in brackets.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    showJalreVoPin()
                } else {
                    context?.apply {
                        showContextToast(this, "${errString}[$errorCode]")
                    }
                    payButton?.isEnabled = true
                    viewContainer?.apply {
                        animateVisibility(true, AnimIds.cv_anim_bottom_in)
                    }
                }
            }

            // Follows the same recovery as the other failure paths: a toast, the pay button
            // enabled again, and the container animated back in.
            override fun onAuthenticationFailed() {
                context?.apply {
                    showContextToast(this, this@CheckJalreVoPinWithTouchFragment.getString(ResourceIds.core_msg_authentication_fail))
                }
                payButton?.isEnabled = true
                viewContainer?.apply {
                    animateVisibility(true, AnimIds.cv_anim_bottom_in)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Without the cipher from the crypto object nothing can be decrypted, so this case
                // is treated as a decrypt failure.
                val cipher = result.cryptoObject?.cipher
                try {
                    if (cipher == null) {
                        showDecryptFailure()
                    } else {
                        // The ciphertext is read from preferences under a key ending with the
                        // user's phone number, the same scheme createCryptoObject uses for the IV.
                        // Exceptions from decoding or decrypting fall into the catch below.
                        val textBytes = Base64.decode(
                            AppUtils2.getString("main_sp_touch_id_pay_encrypt_text"
                                    + BaseApplication.get().getUser().getPhoneNumber()),
                            Base64.NO_WRAP)
                        val decryptBytes = cipher.doFinal(textBytes)
                        val verifyText = decryptBytes?.toString(Charsets.UTF_8)
                        // Empty decrypted text counts as failure. Otherwise the button shows
                        // loading until onVerifyReady clears it.
                        if (!TextUtils.isEmpty(verifyText)) {
                            payButton?.setLoading(true)
                            payVerificationCallback?.verifyPayMethod(
                                verifyText,
                                Int.MAX_VALUE
                            )
                        } else {
                            showDecryptFailure()
                        }
                    }
                } catch (e: Exception) {
                    showDecryptFailure()
                }
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(ResourceIds.core_msg_use_touchid))
            .setNegativeButtonText(getString(ResourceIds.core_use_pin))
            .build()
    }

    /**
     * Shared by the success callback's failure cases: a long toast, the pay button enabled again,
     * and the container animated back into view.
     */
    private fun showDecryptFailure() {
        ToastUtils.showLong(ResourceIds.core_msg_authentication_fail)
        payButton?.isEnabled = true
        viewContainer?.apply {
            animateVisibility(true, AnimIds.cv_anim_bottom_in)
        }
    }

    override fun initView(): Int {
        super.initView()

        viewContainer = rootView!!.findViewById(ViewIds.viewContainer)
        touchIdView = rootView!!.findViewById(ViewIds.touchIdView)
        paymentInfoContainer = rootView!!.findViewById(ViewIds.paymentInfoContainer)
        amountView = rootView!!.findViewById(ViewIds.tvAmount)

        // Each control gets the same listener class with its own number, and that class decides
        // the action.
        rootView!!.findViewById<View>(ViewIds.ivClose).setOnClickListener(CheckJalreVoPinTouchClickListener(this, 1))
        rootView!!.findViewById<View>(ViewIds.tvUsePin).setOnClickListener(CheckJalreVoPinTouchClickListener(this, 2))
        payButton = rootView!!.findViewById(ViewIds.btnPay)
        payButton?.setOnClickListener(CheckJalreVoPinTouchClickListener(this, 3))
        return 0
    }
    override fun onPause() {
        super.onPause()
        // Any exception from cancelling is swallowed after super.onPause has already run.
        try {
            biometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a pause that cancelled the prompt.
        startAuthentication()
    }

    /**
     * Returns null after any exception. Only an InvalidKeyException also opens a dialog directing
     * the user to the PIN, and every exception re-enables the pay button. Its dialog listener gets
     * number 4, while the one in startAuthentication gets 0.
     */
    fun createCryptoObject(): BiometricPrompt.CryptoObject? {
        try {
            val helper = KeyStoreCipherHelper(context)
            val ivBytes = Base64.decode(
                AppUtils2.getString("main_sp_touch_id_pay_vector"
                        + BaseApplication.get().getUser().getPhoneNumber()),
                Base64.NO_WRAP)
            return BiometricPrompt.CryptoObject(
                KeyStoreCipherHelper.
                createDecryptCipher(
                    helper.keyAlias,
                    ivBytes
                )
            )
        } catch (e: Exception) {
            if (e is InvalidKeyException) {
                context?.apply {
                    common.AppUtils2.createDialog(this, content = "Your Fingerprint information has been changed recently. " +
                            "To ensure your account security, " +
                            "please use PIN to continue",  positiveTextRes = ResourceIds.core_confirm ,
                        positiveListener = CheckJalreVoPinTouchClickListener(this@CheckJalreVoPinWithTouchFragment, 4),
                        title = "Fingerprint verifying unavailable")
                }
            }
            payButton?.isEnabled = true
        }

        return null
    }

    /**
     * Shows the prompt only when promptInfo exists and a crypto object was built, then slides the
     * container out if it is visible.
     */
    fun startAuthentication() {
        AppLog.log(logTag, 3, "startAuthentication: ")
        if (promptInfo != null) {
            try {
                val cryptoObject = createCryptoObject()
                // A null result means createCryptoObject has already handled the error, so no
                // prompt opens and the container is left as it is.
                if (cryptoObject != null) {
                    biometricPrompt?.authenticate(promptInfo!!, cryptoObject)
                    viewContainer?.apply {
                        if (isVisible) {
                            animateVisibility(false, AnimIds.cv_anim_bottom_out)
                        }
                    }
                }
            } catch (e: Exception) {
                // createCryptoObject catches its own exceptions, so this handler sees exceptions
                // from authenticate or from the animation.
                if (e is InvalidKeyException) {
                    context?.apply {
                        common.AppUtils2.createDialog(this, content = "Your Fingerprint information has been changed recently. " +
                                "To ensure your account security, " +
                                "please use PIN to unlock",  positiveTextRes = ResourceIds.core_confirm ,
                            positiveListener = CheckJalreVoPinTouchClickListener(this@CheckJalreVoPinWithTouchFragment, 0),
                            title = "Fingerprint verifying unavailable")
                    }
                }
                payButton?.isEnabled = true
                viewContainer?.apply {
                    animateVisibility(true, AnimIds.cv_anim_bottom_in)
                }
            }
        }
    }

    override fun onVerifyReady() {
        // Ends the loading state set when the decrypted text was sent for verification.
        payButton?.setLoading(false)
    }

    companion object {
        const val CHECK_TOUCH_VERSION = 0
    }
}
