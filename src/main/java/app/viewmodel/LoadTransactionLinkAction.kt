/*
 * Loads the transaction link for an order and publishes progress and results to a single-event
 * LiveData. The order is: check the network, post LoadingState, then collect a flow whose body is
 * QueryTransactionLinkFlow. Errors thrown upstream go to ErrorPostCoroutine, and each emitted
 * CommonResult goes to CommonResultPostCoroutine.
 */
package app.viewmodel

import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.LoadingState
import app.betting.requests.ErrorPostCoroutine
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadTransactionLinkAction(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val orderNo: String,
    private val orderIds: java.util.ArrayList<String>
) {
    suspend fun run() {
        // When offline, a no-internet state is posted and no loading state or request follows.
        if (NQEManager.isNetworkOffline()) {
            CommonUtils.postNoInternet(liveData)
            return
        }
        // This holder is shared with the flow body, which stores the cached JSON here so it can
        // skip re-emitting an identical server result.
        val lastResult = Ref.ObjectRef<String>()
        lastResult.element = ""
        liveData.setValue(LoadingState)
        // The order number is the key for both the cache read and the cache write.
        val cacheKey = orderNo
        val flow = flow<CommonResult> { QueryTransactionLinkFlow(cacheKey, lastResult, orderIds).invoke(this) }
        // The cache read and network call run on the IO dispatcher, while collection and LiveData
        // posting stay in the caller's context.
        val flowOn = flow.flowOn(Dispatchers.IO)
        val transformed = flowOn.catch(
            ErrorPostCoroutine(liveData, null, 25) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit
        )
        val collected = CommonResultPostCoroutine(liveData, null) as suspend (CommonResult) -> Unit
        // With collectLatest, posting the cached result is cancelled if the server result arrives
        // before it finishes.
        transformed.collectLatest(collected)
    }
}
