/*
 * Handles taps on the cash-in receipt screen. Kind 0 downloads by the activity's order id with a
 * TaggedCompleteCallback tagged 0. Any other kind calls the download helper with null in both
 * leading arguments. Both pass the date label view cast to LinearLayout.
 */
package app.callback2

import android.view.View
import android.widget.LinearLayout
import app.util.CommonUtils
import com.galviza.jalrevo.cash_in.ui.activity.CashInReceiptActivity

class CashInReceiptClickListener(
    private val activity: CashInReceiptActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                CommonUtils.downloadFile(
                    activity.orderId,
                    685,
                    TaggedCompleteCallback(activity, 0),
                    activity.dateLabelView as LinearLayout,
                )
            }
            else -> {
                CommonUtils.downloadFile(null,
                    null,
                    activity.dateLabelView as LinearLayout
                )
            }
        }
    }
}
