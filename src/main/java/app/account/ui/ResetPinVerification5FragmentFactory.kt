/*
 * Builds a ResetPinVerification5Fragment with the nullable extraData stored under "extra_data" in
 * its arguments; the private constructor leaves newInstance as the only entry point.
 */
package app.account.ui

import android.os.Bundle
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification5Fragment

class ResetPinVerification5FragmentFactory private constructor() {
  companion object {

  fun newInstance(extraData: String?): ResetPinVerification5Fragment {
    val fragment = ResetPinVerification5Fragment()
    val args = Bundle()
    args.putString("extra_data", extraData)
    fragment.arguments = args
    return fragment
  }
  }
}
