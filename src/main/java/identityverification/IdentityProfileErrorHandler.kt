/*
 * Shows an error message for the user-profile fragment in one of two ways chosen by mode: mode 2
 * resets the confirm button and shows a long toast, and any other mode uses the fragment toast
 * helper.
 */
package identityverification

import app.view.showFragmentToast
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment
import com.galviza.jalrevo.util.ToastUtils

class IdentityProfileErrorHandler(
    private val fragment: IdentityVerificationUserProfileFragment,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(message: String) {
        when (mode) {
            2 -> {
                fragment.binding?.textViewConfirm?.setLoading(false)
                fragment.binding?.textViewConfirm?.isEnabled = true
                val toastMsg = message
                ToastUtils.showLong(toastMsg)
            }
            else -> {
                val toastMsg2 = message
                showFragmentToast(fragment, toastMsg2)
            }
        }
    }
}
