/*
 * Handles the two buttons of the duplicate-transfer confirmation dialog on the amount screen. It
 * reads the activity's bankChannelInfo when the button is clicked, not when the listener is built.
 * Confirming either continues to order creation or moves to a scheduled transfer, depending on the
 * channel's repeat-order status.
 */
package app.transfer.tobank

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog

class DuplicateTransferListener(
    private val data: VerifyPaymentInfoRsp.DataBean?,
    private val activity: TransferToBankInputAmountActivity
) : ConfirmDuplicateTransferDialog.OnConfirmDuplicateTransferListener {

    override fun onPositiveClick(view: View) {
        val bankChannelInfo = activity.bankChannelInfo
        val repeatOrderChannelStatus = bankChannelInfo?.repeatOrderChannelStatus
        // Only a status of 1 goes on to create the order, with an account name that falls back to
        // an empty string when data is null; a null status or any other value goes to the
        // scheduled transfer flow.
        if (repeatOrderChannelStatus != null && repeatOrderChannelStatus == 1) {
            val csLevyFeeGuide = activity.bankChannelInfo?.csLevyFeeGuide
            val accountName = data?.accountName ?: ""
            activity.checkLevyAndCreateOrder(csLevyFeeGuide, accountName)
        } else {
            activity.navigateToScheduleTransfer()
        }
    }

    override fun onNegativeClick(view: View) {
        // With no channel info or no booked transfer detail, the negative button does nothing;
        // otherwise it opens that booking's detail page, passing bookNo as orderId.
        activity.bankChannelInfo?.bookTransferDetail?.let { orderDetail ->
            run {
                val bookNo = orderDetail.bookNo
                ARouter.getInstance().build("/sm/schedule_transfer_for_bank_unstable_detail")
                        .withString("orderId", bookNo)
                        .navigation()
            }
        }
    }
}
