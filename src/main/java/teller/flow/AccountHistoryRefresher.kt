/*
 * Refreshes account history into a LiveData by collecting accountHistoryCacheFlow. It does nothing
 * while offline, and otherwise posts LoadingState and then delivers the cached copy and the
 * network result through SetResultLambda. The flow body runs on IO with ErrorPostCoroutine
 * catching failures. AccountHistoryRefresher exposes the same call as a suspend block taking a
 * scope.
 */
package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.betting.requests.ErrorPostCoroutine

internal suspend fun CoroutineScope.accountHistoryRefresher(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String
) {
    if (NQEManager.isNetworkOffline()) return

    val cachedValue = Ref.ObjectRef<String>()
    // Starting with an empty string means a fresh result is emitted whenever no cached copy was
    // read.
    cachedValue.element = ""
    liveData.value = LoadingState

    // flowOn moves only the cache read and network call to IO, and collection stays in the
    // caller's context.
    flow<CommonResult> { accountHistoryCacheFlow(cacheKey, cachedValue) }
        .flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 18) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambda(liveData, null) as suspend (CommonResult) -> Unit)
}

/**
 * accountHistoryRefresher as a coroutine block for launch.
 */
internal class AccountHistoryRefresher(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.accountHistoryRefresher(liveData, cacheKey)
}
