/*
 * Builds a ResetPinVerification3Fragment whose arguments carry the verification type under
 * "extra_type" and optional data under "extra_data"; the private constructor leaves the companion
 * function as the only entry point.
 */
package app.account.ui

import android.os.Bundle
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification3Fragment

class ResetPinVerification3FragmentFactory private constructor() {
  companion object {

  fun newInstance(verifyType: String, extraData: String?): ResetPinVerification3Fragment {
    val fragment = ResetPinVerification3Fragment()
    val args = Bundle()
    args.putString("extra_type", verifyType)
    args.putString("extra_data", extraData)
    fragment.arguments = args
    return fragment
  }
  }
}
