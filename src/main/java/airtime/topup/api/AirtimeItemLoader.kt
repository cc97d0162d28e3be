/*
 * Drives the airtime item load into a live-data holder: it posts a loading marker, runs the
 * cache-then-network flow on the IO dispatcher, and posts each emitted value or a thrown error.
 */
package airtime.topup.api

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun AirtimeItemLoader(liveData: SingleLiveData<Any?>, cacheKey: String) {
    // When offline it returns before posting anything, so no loading state appears.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheHolder = Ref.ObjectRef<String>()
    // Starting empty means a network reply is emitted even when no cache existed.
    cacheHolder.element = ""
    liveData.value = LoadingState
    flow<Any?> {
        AirtimeItemCacheFlow(this, cacheKey, cacheHolder)
    }.flowOn(Dispatchers.IO).catch { e ->
        liveData.value = e
    }.collectLatest {
        // Usually the cached value is posted first, then replaced by the network result.
        liveData.value = it
    }
}
