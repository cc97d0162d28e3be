/*
 * Fetches the transaction detail for the host's transType and orderNo each time the activity
 * reaches RESUMED, cancelling the block when the activity drops below that state. The launch call
 * suspends until the lifecycle is destroyed.
 */
package app.teller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity
import com.galviza.jalrevo.teller.viewmodel.BillerTransctionResultViewModel
import kotlinx.coroutines.delay

class BillerTransactionResultLifecycleLauncher(
    private val activity: BillerTransactionResultActivity,
    private val skipDelay: Boolean
) {

    suspend fun launch() {
        activity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            // Unless skipDelay is set, waits three seconds first, so leaving the screen within
            // that time cancels the fetch.
            if (!skipDelay) {
                delay(3000L)
            }
            val host = activity
            val viewModel = host.viewModel as BillerTransctionResultViewModel
            viewModel.getDetail(host.transType, host.orderNo)
        }
    }
}
