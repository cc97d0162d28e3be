package app.view

import android.content.Context
import app.dialog3.MessageDialog

// showDialog with its defaults, under the name its callers use: the dialog JSON ("type" and "content"), then the
// optional button actions; a null result means the JSON gave no dialog.

@JvmName("showDialogWithDefaultsOn")
fun Context.showDialogWithDefaults(
    content: String?,
    positiveAction: ((Any?) -> Unit)? = null,
    negativeAction: ((Any?) -> Unit)? = null,
    show: Boolean = true,
): MessageDialog? = showDialog(content, positiveAction, negativeAction, show)

/**
 * The form whose defaultsMask marks the arguments left at their defaults: bit 1 positiveAction, bit 2 negativeAction.
 * The dialog is shown.
 */
@JvmName("showDialogWithDefaultsOn")
fun Context.showDialogWithDefaults(
    content: String?,
    positiveAction: ((Any?) -> Unit)?,
    negativeAction: ((Any?) -> Unit)?,
    defaultsMask: Int,
): MessageDialog? {
    val positive = if (defaultsMask and 0x2 != 0) null else positiveAction
    val negative = if (defaultsMask and 0x4 != 0) null else negativeAction
    return showDialog(content, positive, negative, true)
}

fun showDialogWithDefaults(
    context: Context,
    content: String?,
    positiveAction: ((Any?) -> Unit)? = null,
    negativeAction: ((Any?) -> Unit)? = null,
    show: Boolean = true,
): MessageDialog? = context.showDialog(content, positiveAction, negativeAction, show)
