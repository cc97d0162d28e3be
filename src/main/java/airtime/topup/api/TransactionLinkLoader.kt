/*
 * Drives transactionLinkFlow into a live data and wraps that as a coroutine block taking a scope.
 * When offline it posts the no-internet state and stops. Otherwise it sets LoadingState, runs the
 * flow upstream on the IO dispatcher and collects in the caller's context. Exceptions are routed
 * to FlowErrorHandler and results to ForwardCommonResultE.
 */
package airtime.topup.api

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun transactionLinkLoader(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    orderIds: ArrayList<String>
) {
    if (NQEManager.isNetworkOffline()) {
        CommonUtils.postNoInternet(liveData)
        return
    }
    // A fresh holder is created for each call, so cached text from one load never suppresses
    // emissions of another.
    val lastCachedJson = Ref.ObjectRef<String>().apply { element = "" }
    liveData.setValue(LoadingState)
    transactionLinkFlow(
        cacheKey = cacheKey,
        lastCachedJson = lastCachedJson,
        orderIds = orderIds
    ).flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 3) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResultE(liveData, null) as suspend (CommonResult) -> Unit)
}

/**
 * transactionLinkLoader as a coroutine block for launch. The third argument is the unused
 * completion of the compiled form.
 */
class TransactionLinkLoader(
    private val liveData: SingleLiveData<Any?>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val orderIds: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the loader runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = transactionLinkLoader(liveData, cacheKey, orderIds)
}
