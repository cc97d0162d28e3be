/*
 * Runs as a suspend lambda inside a coroutine scope. It waits five seconds, then reruns
 * RefreshResultAction for the activity's order number and passes model.orderResult along. It does
 * not loop, so each further refresh needs another invocation.
 */
package airtime

import airtime.topup.api.RefreshResultAction
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.ui.AirtimeGroupPurchaseResultActivity
import com.galviza.jalrevo.airtime.viewmodel.AirTimeResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits, then asks the view model to load the group purchase result again.
 */
class GroupPurchaseResultRefresh(private val mActivity: AirtimeGroupPurchaseResultActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(INTERVAL_REFRESH_TIME)
        // The cast throws ClassCastException if the activity's view model is not
        // AirTimeResultViewModel.
        val model = mActivity.viewModel as AirTimeResultViewModel
        AppToolkit.runRequest(model, RefreshResultAction(mActivity.orderNo, null), model.orderResult, 0L, false, false, 28)
    }

    companion object {
        /**
         * 刷新间隔
         */
        private const val INTERVAL_REFRESH_TIME = 5 * 1000L
    }
}
