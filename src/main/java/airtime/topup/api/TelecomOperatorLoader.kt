/*
 * Drives telecomOperatorFlow into a live data. When the network is offline it returns without
 * setting anything. Otherwise it sets LoadingState, runs the cache read and network call on the IO
 * dispatcher, and collects in the caller's context. Exceptions from the flow go to
 * FlowErrorHandler, and results go to ForwardCommonResult.
 */
package airtime.topup.api

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

suspend fun telecomOperatorLoader(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    phone: String
) {
    if (NQEManager.isNetworkOffline()) return
    val lastCachedJson = Ref.ObjectRef<String>().apply { element = "" }
    liveData.setValue(LoadingState)
    telecomOperatorFlow(
        cacheKey = cacheKey,
        lastCachedJson = lastCachedJson,
        phone = phone
    ).flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 2) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResult(liveData, null) as suspend (CommonResult) -> Unit)
}
