/*
 * Loads flash-sales products cache-first: stored JSON is parsed into the list result type and
 * emitted, then the service is queried. A successful reply is cached and re-emitted only if its
 * serialized form differs from the cached text. The shared holder passes the cached JSON from the
 * first phase to the comparison in the second.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsItemBean
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.CacheStore
import app.util.HandlerWrapper

// Emits the cached result first, then the network result unless it equals the cached one.
suspend fun FlashSalesProductsCacheFlow(collector: FlowCollector<Any?>, cacheKey: String, cacheHolder: Ref.ObjectRef<String>) {
    val cachedJson = ScreenHelpers.readCachedString(cacheKey)
    // A missing or empty cache skips the cached emission, leaving the holder as the caller set it.
    if (!TextUtils.isEmpty(cachedJson)) {
        val lastResult: CommonBeanResult<CommonListResultV2<FlashSalesProductsItemBean>> = HandlerWrapper.getInstance().fromJsonType(cachedJson, object : TypeToken<CommonBeanResult<CommonListResultV2<FlashSalesProductsItemBean>>>() {}.getType()) as CommonBeanResult<CommonListResultV2<FlashSalesProductsItemBean>>
        // The raw text is stored because the later check compares JSON strings, not parsed
        // objects.
        cacheHolder.element = cachedJson
        collector.emit(lastResult)
    }
    val response = AirtimeServiceHolder.service.queryFlashSalesProductsByOld()
    // Only a successful reply is written to the cache, so a failure cannot overwrite good cached
    // data.
    if (response.isSuccess()) {
        CacheStore.get(BaseApplication.get()).put(86400, cacheKey, HandlerWrapper.getInstance().gson.toJson(response, CommonListResultV2::class.java))
        // If the serialized reply equals the cached text exactly, nothing is emitted and the
        // cached value stays current.
        if (!HandlerWrapper.getInstance().gson.toJson(response).equals(cacheHolder.element)) {
            collector.emit(response)
        }
    } else {
        // An unsuccessful reply is emitted so the caller still gets it after any cached value.
        collector.emit(response)
    }
}
