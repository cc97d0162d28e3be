/*
 * Handles one of three receipt-screen clicks, chosen by type. 0 records an analytics event and
 * shares the receipt, 1 downloads the receipt views, and any other value opens this app's system
 * settings page.
 */
package app.send.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.CompleteActions
import com.galviza.jalrevo.core.callback.CompleteCallback
import java.io.File
import app.event.EventPoster

class TransReceiptClickListener(
    private val activity: TransReceiptActivity,
    private val type: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        val activity = this.activity
        when (type) {
            0 -> {
                val bean = activity.receiptType
                if (bean != null) {
                    // The event is sent only when a receipt type exists, using its name or
                    // "Default" when the name is null or empty. Sharing happens either way.
                    EventPoster.trackEvent(
                        "TransferReceiptShare", "element_name",
                        bean.name?.takeIf { !TextUtils.isEmpty(it) } ?: "Default",
                        Analytics.getInstance()
                    )
                }
                activity.shareReceipt()
            }
            1 -> {
                // The first argument is null and every view from receiptViews() is spread into the
                // varargs.
                CommonUtils.downloadFile(null, CompleteActions(1) as CompleteCallback<File>, *activity.receiptViews())
            }
            else -> {
                // Opens this app's system settings page
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivityForResult(intent, 99999)
            }
        }
    }
}
