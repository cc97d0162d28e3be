/*
 * Reports an error message for the address fragment, with the kind of feedback chosen by mode.
 */
package identityverification

import app.view.showFragmentToast
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment
import com.galviza.jalrevo.util.ToastUtils

class AddressErrorHandler(
    private val fragment: IdentityVerificationAddressFragment,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (mode) {
            // Mode 0 clears the confirm button's loading state and re-enables it before showing a
            // long toast; any other mode only calls the fragment toast helper.
            0 -> {
                fragment.binding?.textViewConfirm?.setLoading(false)
                fragment.binding?.textViewConfirm?.isEnabled = true
                ToastUtils.showLong(message)
            }
            else -> {
                val msg = message
                showFragmentToast(fragment, msg)
            }
        }
    }
}
