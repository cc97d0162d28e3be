/*
 * Receives all user input events of the scheduled bank transfer home screen and forwards them to
 * that activity. Typing an amount refreshes the payment options, and confirming the transfer
 * dialog starts authentication. Tapping an item's child view opens its jump link, and tapping an
 * item selects it as the payment method. Selection state is shared with the activity through
 * selectedPayment and the defaultOption flag on the adapter items.
 */
package app.sendmoney.schedule

import android.view.View
import app.util.IntentFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmTransferInfoDialog
import com.galviza.jalrevo.util.ActivityUtils

class ScheduleTransferHomeListener(private val activity: ScheduleTransferForBankUnstableHomeActivity) : OnItemChildClickListener, OnItemClickListener, AmountEditText.OnTextInputListener,
    ConfirmTransferInfoDialog.OnConfirmTransferInfoListener {

    override fun OnTextInput(text: String?) {
        activity.refreshPaymentOptions()
    }

    // Confirmed in the transfer info dialog
    override fun onConfirmClick(view: View) {
        activity.gotoAuthentication()
    }

    // Open the item's jump link
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        activity.paymentAdapter.getItem(position).let {
            // Items with a null or empty jumpUrl ignore the child click.
            if (!it.jumpUrl.isNullOrEmpty()) {
                ActivityUtils.startActivity(IntentFactory.buildIntent(activity, it.jumpUrl))
            }
        }
    }

    // Select a payment method
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        activity.paymentAdapter.getItem(position).let {
            // Items without enough balance ignore the tap, and the previous selection stays in
            // place.
            if (it.balanceEnough) {
                // The old selection's flag is cleared before the new one is set, so only one item
                // is marked as the default; on the first pick selectedPayment is null and nothing
                // is cleared.
                activity.selectedPayment?.defaultOption = false
                it.defaultOption = true

                activity.selectedPayment = it

                // The whole list is redrawn because two rows may have changed, the old selection
                // and the new one.
                activity.paymentAdapter.notifyDataSetChanged()
            }
        }
    }

}
