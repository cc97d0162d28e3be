/*
 * Creates the address fragment with an empty arguments Bundle.
 */
package identityverification

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment

object AddressFragmentFactory {
    @JvmStatic
    fun newInstance(): IdentityVerificationAddressFragment {
        val fragment = IdentityVerificationAddressFragment()
        val args = Bundle()
        // Setting an empty Bundle leaves arguments non-null instead of unset.
        fragment.arguments = args
        return fragment
    }
}
