/*
 * Reports whether an encrypt cipher can still be created for one fixed keystore alias. It returns
 * true on success and false after logging any exception, and a permanently invalidated key also
 * raises the fragment's key-invalidated dialog.
 */
package app.auth.ui

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import security.keystore.KeyStoreCipherHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2 as AppLog

class CheckAuthAliasCoroutine(private val fragment: VerifyFingerPrintFragment) {

    companion object {
        private const val CHECK_AUTH_CHECK_ALIAS = "check_auth_alias"
    }

    // Probes the keystore with a fixed alias to detect invalidated biometric keys
    suspend fun run(): Boolean {
        return try {
            // The cipher is discarded, because only whether its creation throws matters.
            KeyStoreCipherHelper.createEncryptCipher(CHECK_AUTH_CHECK_ALIAS, true)
            true
        } catch (e: Exception) {
            if (e is KeyPermanentlyInvalidatedException) {
                // StartAuthenticationCoroutine calls this on Dispatchers.IO, so the dialog call is
                // moved to the main thread.
                withContext(Dispatchers.Main) {
                    fragment.showKeyInvalidatedDialog()
                }
            }
            AppLog.e(fragment.TAG, "startAuthentication: ", e)
            false
        }
    }
}
