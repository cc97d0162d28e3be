package app.cashbox

import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import kotlinx.coroutines.delay

internal suspend fun CashBoxTransactionHistoryViewModel.postStatDelayed(timeStamp: Long, post: QueryCashBoxStatResp) {
    // Waits 300 ms first; if cancelled during the wait, neither field is updated.
    delay(300)
    statData.pendingValue = timeStamp
    statData.value = SuccessResult(post)
}
