/*
 * Starts the finance savings load. It returns at once when NQEManager reports the network offline;
 * otherwise it sets LoadingState on the live data and collects a FinanceSavingsFlow. The flow runs
 * on Dispatchers.IO, exceptions go to FlowErrorHandler with the same live data, and each emitted
 * result goes to PostResultCollectorA.
 */
package app.home.fetch

import airtime.topup.api.FlowErrorHandler
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

class FinanceSavingsLoader(
    private val liveData: SingleLiveData<*>,
    private val cacheKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (NQEManager.isNetworkOffline()) return

        // Each call gets a fresh reference, shared with FinanceSavingsFlow for its duplicate
        // check.
        val cachedJsonRef = Ref.ObjectRef<String>().also { it.element = "" }

        // Set loading state
        @Suppress("UNCHECKED_CAST")
        (liveData as SingleLiveData<Any?>).setValue(LoadingState)

        // Build the flow on the IO dispatcher, attach the error handler and collect the results
        val rawFlow = flow(FinanceSavingsFlow(cacheKey, cachedJsonRef)).flowOn(Dispatchers.IO)

        val transformed = rawFlow.catch(FlowErrorHandler(liveData, null, 25) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        transformed.collect(PostResultCollectorA(liveData, null) as suspend (CommonResult) -> Unit)
    }
}
