/*
 * Handles the two buttons of the duplicate-transfer dialog on the home activity: the negative
 * button opens the detail screen of the existing booking, and the positive button continues to
 * authentication.
 */
package app.sendmoney.schedule

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog

class DuplicateTransferListener(
    private val activity: ScheduleTransferForBankUnstableHomeActivity,
) : ConfirmDuplicateTransferDialog.OnConfirmDuplicateTransferListener {
    override fun onNegativeClick(view: View) {
        // Nothing happens when the channel info or its booking detail is null.
        activity.channelInfoResp?.bookTransferDetail?.let {
            ARouter.getInstance()
                .build("/sm/schedule_transfer_for_bank_unstable_detail")
                .withString("orderId", it.bookNo)
                .navigation()
        }
    }

    override fun onPositiveClick(view: View) {
        activity.gotoAuthentication()
    }
}
