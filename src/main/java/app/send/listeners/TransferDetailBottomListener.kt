/*
 * Handles the two bottom buttons of the trade record detail screen. When BaseApplication.isAO() is
 * true, the left button builds a receipt from the record and shares it directly; otherwise it
 * opens the receipt screen for the order. The right button passes a query string describing the
 * order to AppCommonUtils.checkDbCreateFail.
 */
package app.send.listeners

import android.net.Uri
import android.view.View
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity
import com.galviza.jalrevo.send_money.ui.view.TransferDetailBottomModel
import app.util.AppCommonUtils
import app.fendenex.ReceiptShareData

class TransferDetailBottomListener(
    private val activity: TradeRecordDetailActivity
) : TransferDetailBottomModel.OnTransferDetailBottomModelListener {

    override fun onLeftClick(view: View) {
        val activity = this.activity
        if (BaseApplication.isAO()) {
            // The receipt is shared even when recordDetail is null, and then none of its fields
            // are set.
            val receipt = ReceiptShareData()
            val detail = activity.recordDetail
            if (detail != null) {
                receipt.orderNo = detail.orderNo
                receipt.payeeName = detail.recipientFullName
                // Payee and payer details are always blanked. The payer phone comes from the
                // application's current user's formatted account number, not from the record.
                receipt.payeeDetail = ""
                receipt.successTime = detail.updateTime
                receipt.payAmount = detail.payAmount
                receipt.paymentType = activity.paymentTypeDesc
                receipt.payType = activity.payTypeDesc
                receipt.payerName = detail.senderFullName
                receipt.payerDetail = ""
                receipt.payerPhone =
                    BaseApplication
                        .getInstance()
                        .user
                        .getFormatAccountNumber()
                receipt.deductPoint = detail.deductPoint
                receipt.fee = detail.payFee
                receipt.remark = detail.senderRemark
                receipt.orderStatus = detail.orderStatusDesc
            }
            receipt.share(activity)
        } else {
            val detail2 = activity.recordDetail
            if (detail2 != null) {
                val orderNo = detail2.orderNo
                // A null order number is passed as an empty string because startAct takes a
                // non-null String.
                TransReceiptLauncher.startAct(activity, orderNo ?: "")
            }
        }
    }

    override fun onRightClick(view: View) {
        val activity = this.activity
        val detail = activity.recordDetail
        if (detail != null) {
            val orderNo = detail.orderNo
            // Only the two descriptions are URL-encoded, so "Bank Card" becomes "Bank%20Card",
            // while orderNo goes in unchanged. The pay type comes from the activity and the
            // payment type from the record.
            val encodePayTypeDesc = Uri.encode(activity.payTypeDesc)
            val encodePaymentTypeDesc = Uri.encode(detail.paymentTypeDesc)
            AppCommonUtils.checkDbCreateFail("orderType=1&orderNo=${orderNo}&paymentMethod=${encodePayTypeDesc}&paymentType=${encodePaymentTypeDesc}")
        }
    }
}
