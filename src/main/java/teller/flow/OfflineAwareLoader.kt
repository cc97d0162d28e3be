/*
 * Runs ussdInfoCacheFlow for cacheKey for a LiveData observer, but only when the network is
 * online. It posts LoadingState, then forwards results to PostResultLambdaB and exceptions to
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
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun OfflineAwareLoader(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String) {
    // Offline returns silently; nothing is posted to liveData.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // The holder is nullable to match what ussdInfoCacheFlow takes. That function returns a Flow
    // directly rather than being wrapped in a flow builder.
    val fetchedRef = Ref.ObjectRef<String?>(); fetchedRef.element = ""
    liveData.value = LoadingState

    // flowOn moves only the upstream cache and network work to IO. catch and collect, and so the
    // LiveData updates, stay on the caller's context.
    ussdInfoCacheFlow(cacheKey, fetchedRef).flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 25) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(PostResultLambdaB(liveData, null) as suspend (CommonResult) -> Unit)
}
