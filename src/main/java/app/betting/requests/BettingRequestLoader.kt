/*
 * Loads betting amount items into a SingleLiveData in the same shape as loadBettingLink. When
 * offline, it posts a no-internet state and returns early. Otherwise it posts a loading state,
 * then every CommonResult that bettingAmountItemsFlow emits, or an error state if the flow throws.
 * BettingRequestLoader carries the four arguments so a launch can run the load without using its
 * scope.
 */
package app.betting.requests

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

public suspend fun loadBettingRequest(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    webUrl: String,
    queryParam: String,
) {
    // When offline, posts a no-internet state to liveData and returns without loading.
    if (NQEManager.isNetworkOffline()) {
        CommonUtils.postNoInternet(liveData)
        return
    }

    val contentForBiller = Ref.ObjectRef<String>().also { it.element = "" }
    // Set before the flow starts, so observers see loading ahead of any emission or failure from
    // the IO dispatcher.
    liveData.setValue(LoadingState)
    flow<CommonResult> {
        // catch only sees exceptions from this upstream body; an exception thrown inside collect's
        // postResult is not turned into an error state.
        bettingAmountItemsFlow(
            cacheKey,
            contentForBiller,
            webUrl,
            queryParam,
        )
    }
        .flowOn(Dispatchers.IO)
        .catch { throwable ->
            CommonUtils.postError(liveData, throwable)
        }
        .collect { result ->
            CommonUtils.postResult(liveData, result)
        }
}

/**
 * loadBettingRequest as a coroutine block for launch. The third argument is the unused completion
 * of the compiled form.
 */
class BettingRequestLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val webUrl: String,
    private val queryParam: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBettingRequest(liveData, cacheKey, webUrl, queryParam)
}
