/*
 * Waits five seconds in the scope it runs in, then queries the top-up result for the activity's
 * orderNo again and delivers it to the view model's resultStatus. The view model must be set by
 * then, or the !! throws.
 */
package airtime

import airtime.topup.api.QueryTopUpResult
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TopupResultRefreshCoroutine (private val activity: TopupResultActivityV2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Query the order result again after five seconds
        delay(5000L)
        activity.apply {
            val model = viewModel!!
            AppToolkit.runRequest(model, QueryTopUpResult(orderNo, null), model.resultStatus, 0L, false, false, 28)
        }
    }
}
