/*
 * Click listener for the receipt screen: both modes download the file through CommonUtils into
 * receiptView14. Mode 0 passes the order ID and a callback tagged back to the activity. Any other
 * mode passes nulls instead.
 */
package app.credit.callback

import android.view.View
import app.callback2.TaggedCompleteCallback
import app.util.CommonUtils
import com.galviza.jalrevo.credit.ui.activity.PayShopTransReceiptActivity
import java.io.File

/**
 * 收据 点击系列
 */
internal class TransReceiptClickListener(private val activity: PayShopTransReceiptActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 passes activity.orderId, the fixed 685 and a TaggedCompleteCallback tagged 20.
        // Any other mode uses the three-argument overload with both leading arguments null.
        when(mode) {
            0->CommonUtils.downloadFile(activity.orderId, 685, TaggedCompleteCallback<File>(activity, 20),
                activity.receiptView14)
            else ->CommonUtils.downloadFile(null, null, activity.receiptView14)
        }
    }
}
