/*
 * Builds an IdentityVerificationAddressFragment with an empty arguments Bundle, so arguments is
 * never null; @JvmStatic exposes it as a static method to Java.
 */
package identityverification

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment

object AddressFragmentCompanion {
    @JvmStatic
    fun newInstance(): IdentityVerificationAddressFragment {
        val fragment = IdentityVerificationAddressFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
