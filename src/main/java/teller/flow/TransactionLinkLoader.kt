/*
 * Loads transaction links for a LiveData observer. When online, it posts LoadingState and runs
 * TransactionLinkCacheFlow on the IO dispatcher. Each result goes to PostResultLambdaC, and any
 * exception goes to ErrorPostCoroutine.
 */
package teller.flow

import app.betting.requests.ErrorPostCoroutine
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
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

suspend fun TransactionLinkLoader(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String, requestList: ArrayList<Any>) {
    val offline = NQEManager.isNetworkOffline()
    if (offline) {
        // Offline state is reported to the observer through postNoInternet instead of returning
        // silently.
        CommonUtils.postNoInternet(liveData)
        return
    }
    // Shared with the flow, which saves the cached JSON here so an unchanged network reply is not
    // emitted a second time.
    val cachedBodyRef = Ref.ObjectRef<String>(); cachedBodyRef.element = ""
    val items = requestList
    // LoadingState is posted only after the offline check, so the offline path never leaves the
    // observer in a loading state.
    liveData.value = LoadingState
    flow<CommonResult> {
        TransactionLinkCacheFlow(cacheKey, cachedBodyRef, items)
    }.flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(liveData, null, 25) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(PostResultLambdaC(liveData, null) as suspend (CommonResult) -> Unit)
}
