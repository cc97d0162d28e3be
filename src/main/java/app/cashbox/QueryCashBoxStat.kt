/*
 * Queries cash-box statistics for the view model's current range, caches a successful reply under
 * the given key and posts it to statData. QueryCashBoxStat wraps the query for launch, and its
 * scope argument is unused.
 */
package app.cashbox

import app.manage.api.ManageApiHolder
import logging.Logger2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun CashBoxTransactionHistoryViewModel.queryCashBoxStat(totalCacheKey: String) {
    kotlin.runCatching {
        // The start time is read before the suspending request and is the value paired with this
        // reply.
        val timeStamp = currentRangeRequest.startTime
            latestStat = ManageApiHolder.getInstance().manageApiService.queryCashBoxStat(
                currentRangeRequest
            )
            latestStat?.let {
                if (it.isSuccess) {
                    // Failed replies are neither cached nor posted, though latestStat still holds
                    // them.
                    statCache[totalCacheKey] = it
                    statData.pendingValue = timeStamp
                    Logger2.e("CashBox", "$timeStamp : ${it.data?.totalMoneyOut}")
                    statData.value = SuccessResult(it)
                }
            }
    }
}

/**
 * The stat query as a suspend block of the scope, as launch runs it; the last
 * argument is the unused completion of the compiled form.
 */
class QueryCashBoxStat(private val viewModel: CashBoxTransactionHistoryViewModel, private val totalCacheKey: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.queryCashBoxStat(totalCacheKey)
}
