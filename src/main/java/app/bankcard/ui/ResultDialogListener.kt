package app.bankcard.ui

import android.content.DialogInterface
import android.app.Activity

/**
 * Dismissal of a bank account or bank card detail's success dialog closes the detail page. code 0 follows
 * "set as default" (the list below reloads on event 282), code 1 follows deletion, after which the
 * account no longer exists.
 */
class ResultDialogListener(
    private val activity: Activity,
    private val code: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
