/*
 * Starts fingerprint authentication for the fragment by building the login decrypt cipher on the
 * IO dispatcher and checking that the probe alias still works. It then passes the cipher to the
 * biometric prompt, shows the mask and sets authStarted. Any exception hides the mask and is
 * logged.
 */
package app.auth.ui

import app.account.res.StringIds
import android.util.Base64
import androidx.biometric.BiometricPrompt
import com.galviza.jalrevo.core.base.BaseApplication
import util.CommonUtils
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import app.resources9.ResourceIds
import common.AppUtils2.createDialog
import java.security.InvalidKeyException
import security.keystore.KeyStoreCipherHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2 as AppLog
import app.view.gone
import app.view.visible

class StartAuthenticationCoroutine(private val fragment: VerifyFingerPrintFragment) {

    suspend fun run() {
        // Returns early unless the fragment is added, not detached and resumed, so no prompt
        // starts for a fragment that is off screen.
        if (!fragment.isAdded || fragment.isDetached || !fragment.isResumed) {
            return
        }
        val promptInfo = fragment.promptInfo ?: return
        try {
            val cryptoHelper = withContext(Dispatchers.IO) {
                // The prompt unlocks a decrypt cipher for the touch-ID text stored for the user's
                // phone (its vector saved beside it), which EncryptPhoneCoroutine then decrypts;
                // the touch-ID login page builds the same cipher.
                KeyStoreCipherHelper.createDecryptCipher(
                    "login_keystore_alias",
                    Base64.decode(
                        CommonUtils.getTouchIdLoginVector(BaseApplication.get().user.phoneNumber),
                        Base64.NO_WRAP
                    )
                )
            } ?: return
            val authAliasSuccessful = withContext(Dispatchers.IO) {
                CheckAuthAliasCoroutine(fragment).run()
            }
            // A false result means the alias probe has already logged its error, and has shown its
            // own dialog for an invalidated key, so nothing more is done here.
            if (!authAliasSuccessful) {
                return
            }
            val cryptoObject = withContext(Dispatchers.IO) {
                BiometricPrompt.CryptoObject(cryptoHelper)
            }
            // If biometricPrompt is null no prompt appears, yet the mask is still shown and
            // authStarted is still set.
            fragment.biometricPrompt?.authenticate(promptInfo, cryptoObject)
            fragment.binding?.viewMask?.visible()
            fragment.authStarted = true
        } catch (e: Exception) {
            fragment.binding?.viewMask?.gone()
            // Only an InvalidKeyException gets the dialog, whose confirm listener uses action 1 to
            // disable touch-ID login and open the PIN fragment. Other errors are only logged.
            if (e is InvalidKeyException) {
                fragment.context?.let {
                    createDialog(it,
                        titleRes = StringIds.ac_fingerprint_verifying_unavailable,
                        content = "Your Fingerprint information has been changed recently. To ensure your account security, please use PIN to unlock",
                        positiveTextRes = ResourceIds.core_confirm,
                        positiveListener = FingerPrintClickListener(fragment, 1))
                }
            }
            AppLog.log(fragment.TAG, 3, "startAuthentication error: $e")
        }
    }

}
