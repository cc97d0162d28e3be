package app.callback2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel

/**
 * One poll of the withdrawal result, launched by ResultActivityCoroutine in the activity's scope.
 * The last constructor argument is the unused completion of the compiled form.
 */
internal class WithdrawResultPollAction(
    val activity: WithdrawAgentPaymentResultActivity,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = pollOnce()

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
