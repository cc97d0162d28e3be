/*
 * Handles key events for two dialog fragments, closing the dialog and its host activity when Back
 * is released. Type 0 expects the rating fragment, and any other type expects the receipt
 * fragment.
 */
package app.home

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.galviza.jalrevo.core.ui.activity.CoreReceiptShareActivity
import com.galviza.jalrevo.ui.activity.RateAppActivity

class DialogKeyListener(private val fragment: DialogFragment, private val type: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {

        when (type) {
            0 -> {
                // Only the release of Back is consumed; the key-down event and all other keys
                // return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (fragment as RateAppActivity.RateFragment).dismissAllowingStateLoss()
                    fragment.activity?.finish()
                    return true
                }
                return false
            }
            else -> {
                // This cast runs before the key check, so any key event on a fragment that is not
                // a receipt fragment throws ClassCastException.
                val receiptFragment = fragment as CoreReceiptShareActivity.ReceiptFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    receiptFragment.dismissAllowingStateLoss()
                    receiptFragment.activity?.finish()
                    return true
                }
                return false
            }
        }
    }
}
