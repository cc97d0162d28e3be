/*
 * Builds the bank-account OTP fragment through a static factory and passes both inputs as
 * arguments, so they survive fragment recreation. The private constructor leaves newInstance as
 * the only entry point.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUbaBankAccountOTPFragment

class UbaOtpFragmentFactory private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(otpReference: String?, extraMessage: String?): CheckUbaBankAccountOTPFragment {
            val fragment = CheckUbaBankAccountOTPFragment()
            val args = Bundle().apply {
                // Null inputs are still stored, as null values under these keys.
                putString("otp_reference", otpReference)
                putString("extra_message", extraMessage)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
