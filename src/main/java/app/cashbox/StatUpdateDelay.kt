package app.cashbox

import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxStatResp
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun CashBoxTransactionHistoryViewModel.postStatDelayed(timeStamp: Long, post: QueryCashBoxStatResp) {
    // Waits 300 ms first; if cancelled during the wait, neither field is updated.
    delay(300)
    statData.pendingValue = timeStamp
    statData.value = SuccessResult(post)
}

/**
 * The delayed stat post as a suspend block of the scope, as launch runs it; the
 * last argument is the unused completion of the compiled form.
 */
class StatUpdateDelay(private val viewModel: CashBoxTransactionHistoryViewModel, private val timeStamp: Long, private val post: QueryCashBoxStatResp, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.postStatDelayed(timeStamp, post)
}
