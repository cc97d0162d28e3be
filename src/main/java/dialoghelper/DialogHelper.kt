package dialoghelper

import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import dialog.AlertDialog2

/**
 * Shows a built dialog and then applies whether back ([cancelable]) and an outside touch
 * ([canceledOnTouchOutside]) may close it.
 */
object DialogHelper {

    @JvmStatic
    fun show(builder: DialogBuilder, cancelable: Boolean, canceledOnTouchOutside: Boolean): MessageDialog =
        builder.showDialog(cancelable, canceledOnTouchOutside)

    @JvmStatic
    fun show(builder: AlertDialog2.Builder, cancelable: Boolean, canceledOnTouchOutside: Boolean): AlertDialog2 {
        builder.cancelableOnTouchOutside = canceledOnTouchOutside
        val dialog = builder.show()
        dialog.isCancelable = cancelable
        return dialog
    }
}
