package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.jalrevo.lib.ui.R as UiR
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcActivitySetTouchIdV2Binding
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ActivityUtils
import security.keystore.KeyStoreCipherHelper
import app.clicks.DispatchRunnable
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.showToastDialog
import util.CommonUtils
import java.nio.charset.StandardCharsets
import javax.crypto.IllegalBlockSizeException

class SetTouchIdV2Activity : BaseActivity() {

    /**
     * Assigned in initViewBinding; every view access below goes through it null-safely, so a
     * missing binding only skips UI updates.
     */
    private var binding: AcActivitySetTouchIdV2Binding? = null
    /**
     * Text from the "extra_data" intent extra; on a successful scan it is encrypted with the
     * prompt's cipher and saved.
     */
    private var extraData: String? = null
    var biometricPrompt: BiometricPrompt? = null
    var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * True only when extraData is non-empty, so an empty extra takes the same path as no extra.
     */
    var hasExtraData = false

    /**
     * Posted to the decor view on resume: it starts the fingerprint prompt, or asks the user to
     * enroll a fingerprint. onPause removes it if it has not run yet.
     */
    private val resetRunnable: Runnable = DispatchRunnable(this, 14)

    /**
     * Reads the intent extra before any authentication callback can use it; both close views
     * simply finish the activity.
     */
    override fun setupView() {
        intent?.apply {
            extraData = getStringExtra("extra_data")
            if (!TextUtils.isEmpty(extraData)) {
                hasExtraData = true
            }
        }

        setClickListeners(clickListener, binding?.ivClose, binding?.btnClose)
    }

    private val clickListener = View.OnClickListener { finish() }

    /**
     * Callbacks are delivered on the main executor, so they can update views and finish the
     * activity directly.
     */
    override fun initData() {
        biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Lockout and user cancel show the system message and close; the negative
                    // button closes silently; any other error keeps the screen open with the error
                    // text shown and the message and close button hidden.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                        BiometricPrompt.ERROR_USER_CANCELED -> {
                            showContextToast(
                                context = this@SetTouchIdV2Activity,
                                errString.toString()
                            )
                            finish()
                        }

                        BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        -> finish()

                        else -> {
                            binding?.textViewError?.text = errString.toString()
                            binding?.textViewError?.setVisibleOrGone(true)
                            binding?.textViewMessage?.setVisibleOrGone(false)
                            binding?.btnClose?.setVisibleOrGone(false)
                        }
                    }
                }

                // Raised for a readable but unrecognised fingerprint; only a toast is shown and
                // the activity stays open.
                override fun onAuthenticationFailed() {
                    showContextToast(
                        context = this@SetTouchIdV2Activity,
                        getString(
                            CoreR.string.core_msg_authentication_fail
                        )
                    )
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Without extra data a successful scan only shows the success dialog and
                    // stores nothing.
                    if (hasExtraData) {
                        val cipher = result.cryptoObject?.cipher
                        // If extraData is empty or the result carries no cipher, nothing is
                        // stored, yet onUnlockEnabled below still runs.
                        if (!TextUtils.isEmpty(extraData) && cipher != null) {
                            // Encrypt the passed data with the authenticated cipher and store it with its IV
                            try {
                                // The IV is read from the same cipher after doFinal and saved next
                                // to the ciphertext, since decrypting later needs both; NO_WRAP
                                // keeps each Base64 string on one line.
                                val encryptedData: ByteArray = cipher.doFinal(
                                    extraData!!
                                        .toByteArray(StandardCharsets.UTF_8)
                                )

                                val strEncryptedData =
                                    Base64.encodeToString(encryptedData, Base64.NO_WRAP)
                                val strIV =
                                    Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
                                // Credentials are saved before the enabled flag is set, so the
                                // flag is never set without saved data.
                                CommonUtils.saveTouchIdLoginCredentials(strIV, strEncryptedData)
                                CommonUtils.setTouchIdLoginEnabledForUser(true)
                            } catch (e: Exception) {
                                // For IllegalBlockSizeException the key under
                                // "login_keystore_alias" is deleted; any other exception only
                                // shows the failure toast.
                                if (e is IllegalBlockSizeException) {
                                    KeyStoreCipherHelper.deleteKeyByAlias("login_keystore_alias")
                                }
                                val errorStr = getString(CoreR.string.core_msg_authentication_fail)
                                showContextToast(this@SetTouchIdV2Activity, errorStr)
                                finish()
                                // Returning here skips onUnlockEnabled, so a failed encryption
                                // never shows the success dialog.
                                return
                            }
                        }

                        onUnlockEnabled()


                    } else {
                        onUnlockEnabled()
                    }
                }
            }
        )

        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.ac_verify_fingerprint))

        // BiometricPrompt requires negative button text when device credentials are not allowed;
        // pressing it arrives as ERROR_NEGATIVE_BUTTON above.
        builder.setNegativeButtonText(getString(R.string.ac_cancel))
        promptInfo = builder.build()
    }

    /**
     * Swaps the error text for the message and hides the close button; the activity finishes from
     * the dialog's callback rather than at once.
     */
    private fun onUnlockEnabled() {
        binding?.textViewError?.setVisibleOrGone(false)
        binding?.textViewMessage?.setVisibleOrGone(true)
        binding?.btnClose?.setVisibleOrGone(false)
        showToastDialog(
            "Fingerprint Unlock turned on successfully"
        ) {
            finish()
        }
    }


    /**
     * Stores the inflated binding so setupView and the callbacks can reach its views.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return AcActivitySetTouchIdV2Binding.inflate(layoutInflater)
            .apply { binding = this }
    }

    override fun getLayoutId(): Int {
        // NONE (0) is returned because the layout comes from initViewBinding.
        return NONE
    }

    override fun initStatusBar() {
        initStatusBar(UiR.color.ppColorBackgroundLight.colorInt(this))
    }

    /**
     * Returning false leaves night mode unforced, so the screen follows the app's theme.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        val window = this.window
        // Removing a pending resetRunnable stops a prompt from being started after the screen is
        // no longer in front.
        window?.decorView?.removeCallbacks(resetRunnable)
        try {
            // Cancelling the prompt may throw; any exception is ignored so onPause always
            // completes.
            biometricPrompt?.cancelAuthentication()
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (ActivityUtils.isValidActivityContext(this)) {
            window?.decorView?.apply {
                // Removing before posting keeps at most one pending copy when onResume runs
                // repeatedly.
                removeCallbacks(resetRunnable)
                post(resetRunnable)
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }


    companion object {
        const val NONE: Int = 0x0
    }
}
