/*
 * Serves account history cache first: a stored JSON copy under cacheKey is parsed and emitted, and
 * then the teller service is queried. A successful result is written back to the cache and emitted
 * only if its JSON text differs from the cached copy, while a failed result is always emitted. The
 * cachedValue holder carries the raw cached text from the cache step to that comparison.
 */
package teller.flow

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import teller.api.TellerApiHolder

internal suspend fun FlowCollector<CommonResult>.accountHistoryCacheFlow(
    cacheKey: String,
    cachedValue: Ref.ObjectRef<String>
) {
    // Emit the cached copy first, then refresh it from the network
    val cached = ScreenHelpers.readCachedString(cacheKey)
    // A null or empty cache skips the first emission and leaves cachedValue as the caller set it.
    if (!TextUtils.isEmpty(cached)) {
        val type = object : TypeToken<QueryAccountHistoryResp>() {}.type
        val response = HandlerWrapper.getInstance().fromJsonType(cached, type) as QueryAccountHistoryResp?
        cachedValue.element = cached!!
        // A cached string that parses to null throws NullPointerException here, which ends the
        // flow before the network call.
        emit(response!!)
    }

    val service = TellerApiHolder.apiClient.service as IApiTellerService
    val result = service.queryAccountHistory()
    if (result.isSuccess) {
        // The cache is overwritten only on success, so a failed call leaves the previous copy in
        // place.
        CacheStore.cacheFor(BaseApplication.get())
            .put(604800, cacheKey, (HandlerWrapper.getInstance().gson as Gson).toJson(
                result,
                QueryAccountHistoryResp::class.java
            ))
        val newValue = (HandlerWrapper.getInstance().gson as Gson).toJson(result)
        // When there was no cache, the holder still has the caller's value, so a non-empty result
        // is emitted.
        if (!newValue.equals(cachedValue.element)) {
            emit(result)
        }
    } else {
        // Failures are emitted even after cached data was shown.
        emit(result)
    }
}
