/*
 * Starts a withdrawal calculation for a view model. First it stores calcReq as the live data's
 * pending value and posts LoadingState, both on the caller's context. It then runs
 * WithdrawalCalcFlow, turns any upstream exception into an error posted through CommonUtils, and
 * hands each emitted result to a PayByOrderCollector. It must be invoked with a CoroutineScope
 * receiver.
 */
package app.cashier.payment

import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CashierReceiveMethodBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalReq
import com.galviza.jalrevo.core.ui.mvvm.CoreWithdrawalViewModel
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Suppress("unused")
internal class WithdrawalCalcLauncher(
    private val viewModel: CoreWithdrawalViewModel,
    private val calcReq: DefaultCalcOfWithdrawalReq,
    private val receiveMethod: CashierReceiveMethodBean,
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.withdrawalLiveData.pendingValue = calcReq
        viewModel.withdrawalLiveData.setValue(LoadingState)
        // flowOn(Dispatchers.IO) moves only the upstream block, which holds the network calls,
        // onto IO. The catch and the collection still run in the caller's context.
        flow {
            WithdrawalCalcFlow(calcReq, receiveMethod)(this)
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                // Upstream exceptions become an error with the message for their cause; collector
                // exceptions are not caught here.
                CommonUtils.postErrorMessage(viewModel.withdrawalLiveData, e)
            }
            .collectLatest(
                PayByOrderCollector(viewModel, null) as suspend (CommonResult) -> Unit,
            )
    }
}
