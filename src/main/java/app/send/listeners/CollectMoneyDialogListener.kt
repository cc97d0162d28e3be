/*
 * Handles the voucher message dialog on the trade record detail screen. Confirming or skipping
 * opens the collect-money result screen for the same order and then finishes the detail screen.
 */
package app.send.listeners

import android.content.Intent
import com.galviza.jalrevo.custom_view.dialog.VoucherMsgDialog
import com.galviza.jalrevo.send_money.ui.activity.CollectMoneyResultActivity
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity

class CollectMoneyDialogListener(
    private val activity: TradeRecordDetailActivity,
    private val orderId: String?
) : VoucherMsgDialog.OnVoucherMsgClickLister {

    /**
     * Closing the dialog does nothing, so the user stays on the detail screen.
     */
    override fun onClose() {
    }

    /**
     * The typed message becomes the remark extra, while onSkip sends an empty remark instead.
     */
    override fun onConfirm(msg: String) {
        val activity = this.activity
        val intent = Intent(activity, CollectMoneyResultActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("remark", msg)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onSkip() {
        val activity = this.activity
        val intent = Intent(activity, CollectMoneyResultActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("remark", "")
        activity.startActivity(intent)
        activity.finish()
    }
}
