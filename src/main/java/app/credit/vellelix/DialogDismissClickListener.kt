package app.credit.vellelix

import android.view.View
import app.dialog3.MessageDialog
import kotlin.jvm.internal.x_2

/**
 * Every actionId, unknown ones included, dismisses the MessageDialog stored in dialogHolder. If
 * nothing has been stored yet, the click does nothing.
 */
class DialogDismissClickListener(val dialogHolder: x_2, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.actionId) {
            0 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            1 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            2 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            3 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            4 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            5 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            6 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            7 -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
            else -> {
                (dialogHolder.b as MessageDialog?)?.dismiss()
                return
            }
        }
    }
}
