/*
 * Queries coupons from the teller service and routes the outcome on the main dispatcher. Results
 * go to CouponListUpdater and failures go to ThrowableReporter.
 */
package app.betting.listeners

import teller.api.TellerApiHolder
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CouponQueryCoroutine(
    view: ModelBettingRootView
) {
    // runCatching turns any exception from the service call into the failure branch instead of
    // propagating it.
    runCatching {
        (TellerApiHolder.apiClient.service as IApiTellerService).queryCouponV2(
            "96"
        )
    }.onSuccess { result ->
        withContext(context = Dispatchers.Main) {
            CouponListUpdater(result, null, view).invokeSuspend(Unit)
        }
    }.onFailure { ex ->
        withContext(context = Dispatchers.Main) {
            ThrowableReporter(ex, null).invokeSuspend(Unit)
        }
    }
}
