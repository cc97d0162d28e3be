/*
 * Drives transactionLinkCacheFlow2 into a SingleLiveData. When offline it posts the no-internet
 * state and stops. Otherwise it posts LoadingState, runs the flow on Dispatchers.IO, posts each
 * emitted value through CommonUtils.postResult and posts any upstream exception through
 * CommonUtils.postError. TransactionLinkListLoader wraps the call as a suspend block that takes a
 * CoroutineScope, for launch.
 */
package teller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun getTransactionLinkList(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    requestItems: ArrayList<String>,
){
    val isOffline = NQEManager.isNetworkOffline()
    if (isOffline) {
        CommonUtils.postNoInternet(liveData)
        return
    }
    // 记录缓存数据，用于与新数据比较
    val tempCacheData = Ref.ObjectRef<String>()
    // The holder starts as an empty string, so when no cache is read the first successful response
    // always compares as different and is posted.
    tempCacheData.element = ""
    liveData.setValue(LoadingState)
    transactionLinkCacheFlow2(cacheKey, tempCacheData, requestItems).flowOn(Dispatchers.IO).catch {
        CommonUtils.postError(liveData, it)
    }.collectLatest {
        CommonUtils.postResult(liveData, it)
    }
}

/**
 * getTransactionLinkList as a coroutine block for launch. The third argument is the unused
 * completion of the compiled form.
 */
class TransactionLinkListLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val requestItems: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getTransactionLinkList(liveData, cacheKey, requestItems)
}
