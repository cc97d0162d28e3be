package resultcallbacks

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The pending withdraw's status check: waits the page's pollDelay, then queries the order detail
 * again on the main thread (its result reaches the page's withdrawResult observer), as the
 * transfer result page's delayed refresh does.
 */
class PendingStatusPoller(
    private val activity: WithdrawAgentPaymentResultActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(activity.pollDelay)
        val orderNo = activity.payByOrder?.orderNo ?: return
        withContext(Dispatchers.Main) {
            activity.mViewModel.queryWithdrawDetail(orderNo)
        }
    }
}
