/*
 * Loads biller information cache-first into a SingleLiveData. After an offline check it posts
 * LoadingState, then collects LastBillerFlow on Dispatchers.IO, posting each emitted value as a
 * result and any upstream exception as an error. CacheFirstRequestLoader wraps the same call as a
 * suspend block that takes a CoroutineScope, so it can be passed to launch.
 */
package teller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.ResultState
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun getBillerInfoLoader(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    billerName: String,
) {
    // When offline it returns before posting anything, so liveData keeps whatever state it already
    // had.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // 记录缓存数据，用于与新数据比较
    val lastBillerCacheData = Ref.ObjectRef<String>()
    // The holder is shared with LastBillerFlow and starts as an empty string rather than null.
    lastBillerCacheData.element = ""
    liveData.setValue(LoadingState)
    LastBillerFlow(cacheKey, lastBillerCacheData, billerName)
        .flowOn(Dispatchers.IO)
        .catch {
            CommonUtils.postError(liveData, it)
        }.collectLatest {
            CommonUtils.postResult(liveData, it)
        }
}

/**
 * getBillerInfoLoader as a coroutine block for launch. The third argument is the unused completion
 * of the compiled form.
 */
class CacheFirstRequestLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val billerName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getBillerInfoLoader(liveData, cacheKey, billerName)
}
