package resultactions

import android.view.View
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.send_money.ui.activity.RequestMoneyResultActivity

/**
 * The request result's left button: notifies the recipient by sharing the request order (business
 * type 26 with the order number). Without a request result the click does nothing.
 */
class ConfirmClickListener(private val activity: RequestMoneyResultActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val data = activity.requestResult ?: return
        val shareDialog = ShareDialog(activity)
        shareDialog.setShareBusinessType(26)
        shareDialog.setSendMoneyOrderNo(data.orderNo)
        shareDialog.show()
    }
}
