package app.callback2

import kotlinx.coroutines.delay
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel

internal class WithdrawResultPollAction(val activity: WithdrawAgentPaymentResultActivity) {
    // functions
    internal suspend fun pollOnce() {
        // Waits pollDelay first, then queries again only while the order's payStatus is still 0.
        delay(activity.pollDelay)
        val payByOrder = activity.payByOrder
        val TARGET: Int = 0
        if (payByOrder != null && payByOrder.payStatus == TARGET) {
            (activity.viewModel as WithdrawDetailViewModel).queryWithdrawDetail(payByOrder.orderNo)
        }
    }
}
