package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel

internal suspend fun CashBoxTransactionHistoryViewModel.queryCashBoxStat(totalCacheKey: String) {
    kotlin.runCatching {
        // Captured before the suspending call, so the stamp reflects the range as it was when
        // sent.
        val timeStamp = currentRangeRequest.startTime
            latestStat = ManageApiHolder.getInstance().manageApiService.queryCashBoxStat(
                currentRangeRequest
            )
            latestStat?.let {
                // Only successful responses are cached and posted.
                if (it.isSuccess) {
                    statCache[totalCacheKey] = it
                    statData.pendingValue = timeStamp
                    Logger2.e("CashBox", "$timeStamp : ${it.data?.totalMoneyOut}")
                    statData.value = SuccessResult(it)
                }
            }
    }
}
