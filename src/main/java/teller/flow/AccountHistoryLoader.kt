/*
 * Loads data for a cache key into a LiveData. While the network is offline it returns without
 * posting anything. Otherwise it posts LoadingState, runs BillerListFlow with the key, a tag
 * holder and the tag on the IO dispatcher, and hands each emitted result to SetResultLambda and
 * any upstream error to ErrorPostCoroutine. AccountHistoryLoader wraps the function as a suspend
 * block that takes a scope.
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

internal suspend fun CoroutineScope.accountHistoryLoader(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    tag: String
) {
    // When offline, the LiveData keeps whatever value it held before, with no loading state.
    if (NQEManager.isNetworkOffline()) return

    // The holder starts as an empty string and is shared with the flow body.
    val httpTag = Ref.ObjectRef<String?>()
    httpTag.element = ""
    // Loading is posted before the flow starts, so observers see it ahead of any result or error.
    liveData.value = LoadingState

    flow<CommonResult> { BillerListFlow(cacheKey, httpTag, tag) }
        .flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 17) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambda(liveData, null) as suspend (CommonResult) -> Unit)
}

/**
 * accountHistoryLoader as a coroutine block for launch.
 */
internal class AccountHistoryLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val tag: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.accountHistoryLoader(liveData, cacheKey, tag)
}
