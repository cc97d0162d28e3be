/*
 * Closes a MessageDialog kept in a shared Ref.ObjectRef when the button is clicked, and every
 * actionId, listed or falling to else, does the same dismiss. The dialog is read from the holder
 * at click time, so it may be stored after the listener is built, as VelleLixActionClickListener
 * action 8 does. An empty holder makes the click do nothing.
 */
package app.credit.vellelix

import android.view.View
import app.dialog3.MessageDialog
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(val dialogHolder: Ref.ObjectRef<MessageDialog>, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.actionId) {
            0 -> {
                dialogHolder.element?.dismiss()
                return
            }
            1 -> {
                dialogHolder.element?.dismiss()
                return
            }
            2 -> {
                dialogHolder.element?.dismiss()
                return
            }
            3 -> {
                dialogHolder.element?.dismiss()
                return
            }
            4 -> {
                dialogHolder.element?.dismiss()
                return
            }
            5 -> {
                dialogHolder.element?.dismiss()
                return
            }
            6 -> {
                dialogHolder.element?.dismiss()
                return
            }
            7 -> {
                dialogHolder.element?.dismiss()
                return
            }
            else -> {
                dialogHolder.element?.dismiss()
                return
            }
        }
    }
}
