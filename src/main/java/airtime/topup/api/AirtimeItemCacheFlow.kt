/*
 * Runs a cache-then-network load of the airtime item list: any stored JSON is parsed and emitted
 * first, then the service is called, and a successful reply is written back to the cache. The
 * caller's shared string holder carries the cached JSON between the two phases so the network
 * reply can be compared against it.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.CacheStore
import app.util.HandlerWrapper

// Emits the cached result first, then the network result unless it equals the cached one.
suspend fun AirtimeItemCacheFlow(collector: FlowCollector<Any?>, cacheKey: String, cacheHolder: Ref.ObjectRef<String>) {
    val cachedJson = ScreenHelpers.readCachedString(cacheKey)
    // An empty or missing cache skips this phase, so the holder keeps the value the caller gave it
    // and the collector sees only the network result.
    if (!TextUtils.isEmpty(cachedJson)) {
        val lastResult = HandlerWrapper.getInstance().fromJsonType(cachedJson, object : TypeToken<CommonBeanResult<QueryAirtimeV2Rsp>>() {}.getType()) as CommonBeanResult<QueryAirtimeV2Rsp>
        // The raw JSON is kept rather than the parsed object, because the check below compares
        // serialized text.
        cacheHolder.element = cachedJson
        collector.emit(lastResult)
    }
    val response = AirtimeServiceHolder.service.queryAirtimeItemV4Mvvm()
    // A failed response is emitted as is and leaves the stored cache unchanged.
    if (response.isSuccess()) {
        CacheStore.get(BaseApplication.get()).put(86400, cacheKey, HandlerWrapper.getInstance().gson.toJson(response, QueryAirtimeV2Rsp::class.java))
        // This is plain string equality: if the reply serializes to exactly the cached text,
        // nothing new is emitted and the collector keeps the cached value.
        if (!HandlerWrapper.getInstance().gson.toJson(response).equals(cacheHolder.element)) {
            collector.emit(response)
        }
    } else {
        collector.emit(response)
    }
}
