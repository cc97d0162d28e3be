/*
 * Runs the auto transfer config flow on the IO dispatcher and hands each emitted pair to a
 * CashBoxRemindCoroutine bound to the cash box view model. Upstream failures go to a
 * FlowRetryCollector.
 */
package app.cashbox

import app.home.fetch.FlowRetryCollector
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CashBoxFlowCollector(
    private val model: CashBoxViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because catch sits after flowOn, it sees exceptions from the IO part; exceptions thrown
        // by the collector below are not caught by it.
        val flow = flow(AutoTransferConfigFlow()).flowOn(Dispatchers.IO).catch(
            FlowRetryCollector(3, 1, null)
                as suspend FlowCollector<Pair<CommonBeanResult<*>, CommonResult>>.(Throwable) -> Unit
        )
        val collector = CashBoxRemindCoroutine(model, null)
        // collectLatest cancels a still running collector block when a new pair arrives.
        flow.collectLatest(collector as suspend (Pair<CommonBeanResult<*>, CommonResult>) -> Unit)
    }

}
