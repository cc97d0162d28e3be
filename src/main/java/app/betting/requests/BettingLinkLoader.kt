/*
 * Drives a transaction-link load into a SingleLiveData. When offline, it posts a no-internet
 * state. Otherwise it posts a loading state, then each result transactionLinkFlow emits, or an
 * error. BettingLinkLoader holds the arguments so a launch can run the load later, ignoring its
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

public suspend fun loadBettingLink(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    linkItems: ArrayList<String>,
) {
    // As in loadBettingRequest, the offline case posts a no-internet state before returning.
    if (NQEManager.isNetworkOffline()) {
        CommonUtils.postNoInternet(liveData)
        return
    }

    // Per-call holder that transactionLinkFlow fills with the cached JSON. It starts empty, so
    // without a cache the first network result never matches it.
    val contentForBiller = Ref.ObjectRef<String>().also { it.element = "" }
    liveData.setValue(LoadingState)
    // flowOn moves only this body to IO; catch and collect stay in the caller's context, so a
    // cache hit plus a changed network result means two posts.
    flow {
        transactionLinkFlow(
            cacheKey = cacheKey,
            contentForBiller = contentForBiller,
            linkItems = linkItems,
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
 * loadBettingLink as a coroutine block for launch. The third argument is the unused completion of
 * the compiled form.
 */
class BettingLinkLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val linkItems: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBettingLink(liveData, cacheKey, linkItems)
}
