/*
 * Drives LimitAmountCacheFlow for a LiveData observer. It posts LoadingState, runs the flow on the
 * IO dispatcher, passes each emitted result to SetResultLambdaD and routes any thrown exception to
 * ErrorPostCoroutine.
 */
package teller.flow

import app.betting.requests.ErrorPostCoroutine
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun LimitAmountLoader(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String, categoryHint: String) {
    // When offline, it returns before touching liveData, so the observer keeps whatever state it
    // had.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Shared with the flow, which stores the cached JSON here for the later change check.
    val fetchedRef = Ref.ObjectRef<String>(); fetchedRef.element = ""
    liveData.value = LoadingState
    val hint = categoryHint
    flow<CommonResult> {
        LimitAmountCacheFlow(cacheKey, fetchedRef, hint)
    }.flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambdaD(liveData, null) as suspend (CommonResult) -> Unit)
}
