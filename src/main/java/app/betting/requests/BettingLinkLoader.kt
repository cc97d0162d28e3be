package app.betting.requests

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

public suspend fun loadBettingLink(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    linkItems: ArrayList<String>,
) {
    // Unlike loadBettingRequest, the offline case posts a no-internet state before returning.
    if (NQEManager.isNetworkOffline()) {
        CommonUtils.postNoInternet(liveData)
        return
    }

    // This holder is shared with transactionLinkFlow, which stores the cached text in it.
    val contentForBiller = Ref.ObjectRef<String>().also { it.element = "" }
    liveData.setValue(LoadingState)
    // The upstream runs on IO. catch sees only upstream errors, and collect runs in the caller's
    // context.
    flow {
        transactionLinkFlow(
            cacheKey = cacheKey,
            contentForBiller = contentForBiller,
            linkItems = linkItems,
        )
    }
        .flowOn(Dispatchers.IO)
        .catch { throwable ->
            onFailure(throwable, liveData)
        }
        .collect { result ->
            onEach(result, liveData)
        }
}

/**
 * loadBettingLink as a coroutine block for launch. The third argument is the unused completion of
 * the compiled form.
 */
class BettingLinkLoader(
    private val liveData: SingleLiveData<Any?>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val linkItems: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBettingLink(liveData, cacheKey, linkItems)
}
