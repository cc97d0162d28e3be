package app.account.verify

import android.view.View
import app.util.FaceScanManager
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountFaceFragment

/**
 * Click listener of VerifyAccountFaceFragment. Action 1 is the scan button and starts the face
 * scan for the fragment's scene; action 0 is the failure dialog's negative button, which returns
 * to the verify method chooser when other methods are offered and otherwise just closes.
 */
class VerifyFaceClickListener(
    private val fragment: VerifyAccountFaceFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val phone = fragment.getVerifyActivity()?.getPhone()
                FaceScanManager.getInstance().startWithFragment(
                    fragment, fragment.scene, fragment, fragment.scanHelper, phone, true
                )
            }
            else -> {
                if (fragment.otherMethodsAvailable) {
                    fragment.getVerifyActivity()?.onBackPressed()
                }
            }
        }
    }
}
