package tipdialog

import android.content.Context
import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import app.resources9.ResourceIds as CoreStrings

/**
 * Shows a tip: an optional title (text, or a string resource when [titleRes] is not 0), the
 * [message] and one confirm button that only closes the dialog.
 */
fun Context.showTipDialog(
    message: CharSequence?,
    title: String? = null,
    titleRes: Int = 0,
    confirmRes: Int = CoreStrings.core_confirm,
): MessageDialog {
    val builder = DialogBuilder(this)
    if (titleRes != 0) {
        builder.setTitle(titleRes)
    }
    if (title != null) {
        builder.setTitle(title)
    }
    builder.message = message
    builder.setPositiveButton(confirmRes, null)
    return builder.show()
}
