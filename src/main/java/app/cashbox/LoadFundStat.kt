package app.cashbox

import logging.Logger2
import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.FundTransactionHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadFundStat(viewModel: FundTransactionHistoryViewModel) {
    try {
        // startTime is captured before the call so the logged and published date matches the
        // requested range.
        val date = viewModel.currentRangeRequest.startTime
        val queryFundStat =
            ManageApiHolder2.Companion.getInstance().manageApiService.queryFundStat(viewModel.currentRangeRequest)
        // latestStat is stored even when the response is not successful.
        viewModel.latestStat = queryFundStat
        if (viewModel.latestStat?.isSuccess == true) {
            // pendingValue is set before the result is published.
            viewModel.statData.pendingValue = date
            val data = viewModel.latestStat?.data
            Logger2.e(
                "CashBox",
                "$date : ${if (data == null) null else data.totalMoneyOut}"
            )
            viewModel.statData.setValue(SuccessResult(viewModel.latestStat!!))
        }
    } catch (th: Throwable) {
        // Failures are ignored
    }
}

/**
 * The loadFundStat request as a suspend block of the scope, as launch runs it.
 * The last argument is the unused completion of the compiled form.
 */
class LoadFundStat(private val viewModel: FundTransactionHistoryViewModel, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadFundStat(viewModel)
}
