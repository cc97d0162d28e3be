/*
 * Reacts to two events on the trade record detail screen. A click opens a bank phone-call dialog
 * filled from the record's recipient bank. The end of a countdown re-queries the trade record
 * through the screen's view model.
 */
package app.send.listeners

import app.sendmoney2.ActionClickListener
import android.text.TextUtils
import android.view.View
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.ui.dialog.BankPhoneCallDialog
import com.galviza.jalrevo.send_money.ui.view.BankCustomerServiceView
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel
import com.galviza.jalrevo.send_money.viewmodel.TradeRecordViewModel
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils
import app.account.login.DispatchLambda
import icons.jalrevo.IconResources

class TradeRecordDetailClickListener(
    private val activity: TradeRecordDetailActivity
) : TransferToFastTransferSafeguardProgressModel.OnFastTransferSafeguardListener,
    BankCustomerServiceView.OnBankCustomerServiceViewListener {

    /**
     * The dialog is shown even when recordDetail is null, in which case none of its views are
     * filled.
     */
    override fun onClick(view: View) {
        val activity = this.activity
        val dialog = BankPhoneCallDialog(activity)
        val detail = activity.recordDetail
        if (detail != null) {
            CommonUtils.loadCircleImage(dialog.ivBankLogo, detail.recipientBankUrl)
            val title = dialog.tvTitle
            if (title != null) {
                title.text = detail.recipientBankName
            }
            val content = dialog.tvContent
            if (content != null) {
                content.text = detail.customerServicePhone
            }
            val btn = dialog.tvConfirm
            if (btn != null) {
                // The confirm button text is a phone icon, configured by DispatchLambda, followed
                // by the contact label, joined with SpanUtils.
                val list = IconicsDrawable(dialog.getContext(), IconResources.pay_Phone)
                list.apply { DispatchLambda(dialog, 18).invoke(this) }
                btn.text = SpanUtils().appendImage(list).append("  Contact the bank").create()
            }
            // A click handler is attached only when a customer service phone number exists, so
            // without one the button does nothing.
            if (!TextUtils.isEmpty(detail.customerServicePhone) && btn != null) {
                btn.setOnClickListener(ActionClickListener(detail, 16))
            }
        }
        dialog.show()
    }

    override fun onCountdownFinish() {
        val activity = this.activity
        // Skipped when orderId is null or empty. The view model must be a TradeRecordViewModel or
        // the cast throws.
        if (!TextUtils.isEmpty(activity.orderId)) {
            (activity.viewModel as TradeRecordViewModel).queryTradeRecord(activity.orderId)
        }
    }

}
