/*
 * Handles CVV clicks by mode: mode 0 shows a CheckCvvDialog, and any other mode passes the entered
 * CVV text to the fragment's payment callback with method code 9.
 */
package app.ui.verify

import android.view.View
import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment

class CvvClickListener(
    val fragment: CheckCVVFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            CheckCVVFragment.CheckCvvDialog(fragment.requireContext()).show()
        } else {
            (fragment.payVerificationCallback)?.verifyPayMethod(fragment.cvvEditText?.editableText.toString(), 9)
        }
    }
}
