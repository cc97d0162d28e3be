/*
 * Finishes a successful biometric authentication by running the prompt's unlocked cipher over the
 * Base64-decoded touch-ID text stored for the current user's phone number. The resulting bytes go
 * to the fragment on the main thread, and any exception, including a Base64 or cipher error, shows
 * an unavailable toast instead.
 */
package app.auth.ui

import app.account.res.StringIds
import android.util.Base64
import androidx.biometric.BiometricPrompt
import com.blankj.utilcode.util.ToastUtils
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import com.galviza.jalrevo.core.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.CommonUtils

class EncryptPhoneCoroutine(
    private val result: BiometricPrompt.AuthenticationResult,
    private val fragment: VerifyFingerPrintFragment
) {

    suspend fun run() {
        try {
            val cipher = result.cryptoObject?.cipher
        val data = cipher?.doFinal(Base64.decode(CommonUtils.getTouchIdLoginEncryptText(BaseApplication.get().user.phoneNumber), Base64.NO_WRAP))
            // A missing crypto object or cipher leaves data null, which is skipped without any
            // toast.
            if (data != null) {
                withContext(Dispatchers.Main) {
                    fragment.onDecryptSuccess(data)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(StringIds.ac_fingerprint_verifying_unavailable)
            }
        }
    }
}
