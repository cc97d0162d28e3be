package callbacks

import app.util.AppCommonUtils
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog

/**
 * Posted by the home screen to show the send-money prompt for a shared account: the dialog is
 * shown and filled with the account, unless the activity is gone by the time it runs. [kind] names
 * the screen that posted it.
 */
class SendMoneyRunnable(
    private val activity: HomeActivity,
    private val dialog: SendMoneyHandlerHomeDialog,
    private val type: String?,
    private val accountNo: String?,
    private val nickName: String?,
    private val header: String?,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (!AppCommonUtils.isActivityAlive(activity)) return
        // show() sets the content view first, so the views fillData writes to exist.
        dialog.show()
        dialog.fillData(type, accountNo, nickName, header)
    }
}
