/*
 * Runs a biometric prompt inside an authentication activity and turns its outcome into that
 * activity's result. setupViewModel reads mode, encrypt flag, data and scene from the arguments.
 * getLayoutId builds the prompt, its callback and the prompt info; onResume starts authentication
 * and onPause cancels it, so the prompt reopens each time the screen returns. In encrypt mode the
 * prompt is bound to a keystore cipher, and success encrypts the data and returns it with its IV;
 * otherwise success sends a signed order check through the view model, whose answer initData
 * observes. Most failures end the activity through finishWithResult with a false last argument.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.account.res.LayoutIds
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import app.resources9.ResourceIds
import app.view.showContextToast
import account.api.coroutine.CheckPinTouchWithOrderCall
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.security.utils.SecurityUtils
import security.keystore.KeyStoreCipherHelper
import logging.Logger2
import java.net.URLEncoder
import java.security.InvalidKeyException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class AuthTouchIdV2Fragment : BaseMvvmFragment<SafeVerifyViewModel>() {

    /**
     * Built in getLayoutId; startAuthentication does nothing while this is still null.
     */
    var promptInfo: BiometricPrompt.PromptInfo? = null
    var biometricPrompt: BiometricPrompt? = null
    /**
     * Chooses the cipher-bound path (true) or the order-check path (false); it defaults to false
     * when the argument is absent.
     */
    var encrypt = false
    /**
     * Plaintext encrypted after a successful scan; if it is null or empty, the encrypt path ends
     * with a failed result.
     */
    var data: String? = null

    /**
     * Value 0 makes the negative button switch to PIN entry; any other value makes it a cancel
     * that goes back.
     */
    var mode = 0
    /**
     * The value "_scene_login_with_touch" selects the fixed login key alias; any other value uses
     * the alias held by KeyStoreCipherHelper.
     */
    var scene: String? = null

    override fun getLayoutId4(): Int {
        return LayoutIds.ac_fragment_auth_touch_id_v2
    }

    override fun getLayoutId(): Int {
        // The main executor makes the callbacks below run on the main thread, where toasts and
        // activity calls are allowed.
        biometricPrompt = BiometricPrompt(
            this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Lockout and user cancel show the system message and leave the screen. The
                    // negative button depends on mode. Any other error only shows a toast.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT,
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                            context?.showContextToast(errString.toString())
                            activity?.onBackPressed()
                        }

                        BiometricPrompt.ERROR_USER_CANCELED -> {
                            context?.showContextToast(errString.toString())
                            activity?.onBackPressed()
                        }

                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            if (mode == 0) {
                                authActivity()?.showPinFragment(mode)
                            } else {
                                activity?.onBackPressed()
                            }
                        }

                        else -> {
                            context?.showContextToast(errString.toString())
                        }
                    }
                }

                // Called for a scan that is not recognised. The prompt stays open for another try,
                // so only a toast is shown.
                override fun onAuthenticationFailed() {
                    context?.showContextToast(getString(ResourceIds.core_msg_authentication_fail))
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    if (encrypt) {
                        val cipher = result.cryptoObject?.cipher
                        if (!TextUtils.isEmpty(data) && cipher != null) {
                            try {
                                // Kotlin's toByteArray() uses UTF-8. doFinal works only on a
                                // cipher that this successful scan has unlocked.
                                val text = data!!.toByteArray()
                                val values = cipher.doFinal(text)
                                val intent = Intent()
                                val base64 = String(
                                    Base64.encode(
                                        values,
                                        Base64.NO_WRAP
                                    )
                                )
                                // The IV is read after doFinal and returned with the ciphertext,
                                // because decrypting later needs both. NO_WRAP keeps each string
                                // on a single line.
                                val vector = Base64.encodeToString(
                                    cipher.iv,
                                    Base64.NO_WRAP
                                )
                                intent.putExtra("_encrypt_text", base64)
                                intent.putExtra("_cipher_vector", vector)
                                // Base64 of n bytes has 4*ceil(n/3) characters, so either string
                                // is empty only when its byte array was empty. In that case the
                                // result is a failure instead of RESULT_OK.
                                if (!TextUtils.isEmpty(base64) && !TextUtils.isEmpty(
                                        vector
                                    )
                                ) {
                                    val activity = authActivity()
                                    if (activity != null) {
                                        intent.putExtra(
                                            "result",
                                            "1"
                                        )
                                        activity.setResult(Activity.RESULT_OK, intent)
                                        activity.finish()
                                    }
                                } else {
                                    authActivity()?.finishWithResult(
                                        null,
                                        null,
                                        false
                                    )
                                }
                            } catch (e: Exception) {
                                // A block-size failure deletes the key used for this scene: the
                                // login alias in the login scene, otherwise the helper's key.
                                // Every exception then ends with a failed result.
                                if (e is IllegalBlockSizeException) {
                                    if ("_scene_login_with_touch" == scene) {
                                        KeyStoreCipherHelper.deleteKeyByAlias("login_keystore_alias")
                                    } else {
                                        KeyStoreCipherHelper.deleteKey(context)
                                    }
                                }
                                authActivity()?.finishWithResult(null, null, false)
                            }
                        } else {
                            // Reached when the data is empty or the prompt returned no cipher; it
                            // logs the cipher and fails.
                            Logger2.log(tag, 3, "onAuthenticationSucceeded: $cipher")
                            authActivity()?.finishWithResult(null, null, false)
                        }
                    } else {
                        val activity = authActivity()
                        if (activity != null) {
                            val orderId = activity.orderId
                            if (!TextUtils.isEmpty(orderId)) {
                                val req = CheckPinTouchWithOrderReq()
                                req.orderNo = orderId!!
                                try {
                                    // The order id bytes are signed, and the signature is
                                    // URL-encoded, so a value like "a+b=" is sent as "a%2Bb%3D".
                                    val signature = SecurityUtils.signMd5WithRsa(orderId.toByteArray())
                                    req.payPinOrTouch = URLEncoder.encode(signature, "utf-8")
                                } catch (e: Exception) {
                                    Logger2.error(tag, "checkPinWithOrderNo: ", e)
                                    // A signing failure ends with a failed result before any
                                    // request is made.
                                    onAuthFailed()
                                    return
                                }
                                req.payPinOrTouchFlag = "1"
                                val vm = viewModel
                                if (vm != null) {
                                    // The answer arrives in verifyCheckResult and is handled in
                                    // initData.
                                    vm.runRequest(
                                        CheckPinTouchWithOrderCall(req, null),
                                        vm.verifyCheckResult
                                    )
                                }
                                // This return stops the success call below from running while the
                                // order check is still pending.
                                return
                            }
                        }
                        // Reached with no order id or no authentication activity. The scan alone
                        // then counts as success, with no data.
                        authActivity()?.finishWithResult(null, null, true)
                    }
                }
            })
        // The library needs negative button text when device credentials are not allowed, so both
        // modes set one.
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(StringIds.ac_touch_id_verification))
        if (mode == 0) {
            builder.setNegativeButtonText(getString(StringIds.ac_user_pin_to_touch_id))
        } else {
            builder.setNegativeButtonText(getString(StringIds.ac_cancel))
        }
        promptInfo = builder.build()
        return 0
    }

    override fun initData() {
        // Only a SuccessResult whose data is a successful CommonStringResult finishes with success
        // and passes that data on. Any other value, including other result types, fails.
        viewModel?.verifyCheckResult?.observe(this) {
            val result = (it as? SuccessResult<*>)?.data as? CommonStringResult
            if (result != null && result.isSuccess) authActivity()?.finishWithResult(result.data, null, true) else onAuthFailed()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        val arguments = arguments
        if (arguments != null) {
            // These keys match those written by newInstance. Missing keys give 0, false, null and
            // null.
            mode = arguments.getInt("extra_mode")
            encrypt = arguments.getBoolean("_encrypt", false)
            data = arguments.getString("extra_data")
            scene = arguments.getString("extra_scene")
        }
        return 0
    }

    override fun onPause() {
        super.onPause()
        try {
            // Exceptions from cancelling are ignored, so pausing never fails here. onResume starts
            // a fresh prompt.
            biometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        startAuthentication()
    }

    fun authActivity(): AuthenticationActivity? {
        // Returns null when the host is another activity; every finish and result call is then
        // skipped.
        return activity as? AuthenticationActivity?
    }

    /**
     * A refused order check ends the authentication with a failed result, as the other failure
     * paths of this screen do.
     */
    fun onAuthFailed() {
        authActivity()?.finishWithResult(null, null, false)
    }

    fun startAuthentication() {
        Logger2.log(tag, 3, "startAuthentication: ")
        // With no prompt info, nothing is started and no result is set.
        if (promptInfo != null) {
            try {
                if (encrypt) {
                    // The login scene calls createEncryptCipher with the fixed alias and false.
                    // The other scenes use the helper's alias and true.
                    if ("_scene_login_with_touch" == scene) {
                        val cipher = KeyStoreCipherHelper.createEncryptCipher(
                            "login_keystore_alias",
                            false
                        )
                        biometricPrompt?.authenticate(
                            promptInfo!!,
                            BiometricPrompt.CryptoObject(cipher!!)
                        )
                    } else {
                        val applicationContext = context
                        val keyStoreCipherHelper = KeyStoreCipherHelper(applicationContext)
                        val prompt = biometricPrompt
                        if (prompt != null) {
                            var cipher1: Cipher? = null
                            try {
                                cipher1 = KeyStoreCipherHelper.createEncryptCipher(
                                    keyStoreCipherHelper.keyAlias, true
                                )
                            } catch (e: java.lang.Exception) {
                                // Only a permanently invalidated key is recovered: the old key is
                                // deleted, a new alias is saved, and a cipher is initialised with
                                // a key under that alias. Any other exception leaves cipher1 null.
                                if (e is KeyPermanentlyInvalidatedException) {
                                    // The key was invalidated: drop it and set up a new one
                                    try {
                                        KeyStoreCipherHelper.deleteKey(applicationContext)
                                        keyStoreCipherHelper.saveNewKeyAlias(applicationContext)
                                        cipher1 = Cipher.getInstance("AES/CBC/PKCS7Padding")
                                        cipher1.init(
                                            Cipher.ENCRYPT_MODE,
                                            KeyStoreCipherHelper.getOrCreateSecretKey(
                                                keyStoreCipherHelper.keyAlias,
                                                true
                                            )
                                        )
                                    } catch (ex: java.lang.Exception) {
                                        ex.printStackTrace()
                                        cipher1 = null
                                    }
                                }
                            }

                            // Without a cipher the screen fails at once, before any prompt is
                            // shown.
                            if (cipher1 == null) {
                                onAuthFailed()
                                return
                            }
                            prompt.authenticate(
                                promptInfo!!,
                                BiometricPrompt.CryptoObject(cipher1!!)
                            )
                        }
                    }
                } else {
                    // Without encryption the prompt has no crypto object, and success takes the
                    // order-check path.
                    biometricPrompt?.authenticate(promptInfo!!)
                }
            } catch (e: java.lang.Exception) {
                // An InvalidKeyException from either encrypt branch shows a dialog that sends the
                // user to PIN. Other exceptions are only logged.
                if (e is InvalidKeyException) {
                    val ctx = getContext()
                    if (ctx != null) {
                        common.AppUtils2.createDialog(
                            ctx,
                            0,
                            StringIds.ac_fingerprint_verifying_unavailable,
                            content =
                            "Your Fingerprint information has been changed recently. To ensure your account security, please use PIN to unlock",
                            positiveTextRes = ResourceIds.core_confirm,
                            positiveListener = DispatchClickListener(this, 4)
                        )
                    }
                }
                Logger2.log(tag, 3, "initData: $e")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mode: Int, encrypt: Boolean, data: String?, scene: String?) = AuthTouchIdV2Fragment().apply {
            arguments = Bundle().apply {
                putInt("extra_mode", mode)
                putBoolean("_encrypt", encrypt)
                putString("extra_data", data)
                putString("extra_scene", scene)
            }
        }
    }
}
