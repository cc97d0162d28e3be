/*
 * On the enable click of the Touch ID dialog, builds the authentication intent and sets its
 * "_encrypt" and "extra_mode" extras. It then launches the intent through the activity's launcher,
 * passing a CallbackDispatcher that holds the dialog and the code 17.
 */
package app.send.listeners

import android.view.View
import callbacks2.CallbackDispatcher
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import app.util.AppCommonUtils

class TouchIdEnableListener(
    private val activity: TransferResultActivity,
    private val dialog: EnableTouchIdDialog,
) : EnableTouchIdDialog.OnEnableTouchIdListener {

    override fun onEnableClick(view: View) {
        val intent = AppCommonUtils.buildAuthenticationIntent(activity)
        intent.putExtra("_encrypt", true)
        intent.putExtra("extra_mode", 1)
        activity.startActivityLauncher.launch(intent, CallbackDispatcher(dialog, 17))
    }
}
