/*
 * Feeds limit-amount results into a flow collector in two steps. First, a non-empty cached JSON
 * string is parsed as QueryLimitAmountResp and emitted, with its text kept in cacheHolder. Then
 * the pay API service is queried. A successful reply is serialized with the same type, stored
 * under cacheKey and emitted only when that JSON differs from the held text. An unsuccessful reply
 * is always emitted.
 */
package teller.flow

import android.text.TextUtils
import app.bridge.NetworkClients
import app.sorting.TypeTransformLookup
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommonResult>.LimitAmountCacheFlow(cacheKey: String, cacheHolder: Ref.ObjectRef<String>, params: String) {
    // Emit the cached copy first, then refresh from the network
    val cachedData = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cachedData)) {
        val typeToken = object : TypeToken<QueryLimitAmountResp>() {}
        val localResult = HandlerWrapper.getInstance().fromJsonType(cachedData, typeToken.type) as CommonResult
        // The held text is what the network step compares against. If no cache entry exists, the
        // caller's initial value stays in place.
        cacheHolder.element = cachedData
        emit(localResult)
    }
    // params is not sent as given. TypeTransformLookup.categoryIdOf first turns it into the
    // category id the query takes.
    val networkResult = (NetworkClients.apiClient.service as PayApiService).queryLimitAmountV2ByNew(TypeTransformLookup.categoryIdOf(params)) as CommonResult
    if (networkResult.isSuccess()) {
        val serialized = (HandlerWrapper.getInstance().target as Gson).toJson(networkResult, QueryLimitAmountResp::class.java)
        ScreenHelpers.cacheString(604800, cacheKey, serialized)
        // Only emit again when the fresh result differs from the cached one
        if (serialized != cacheHolder.element) {
            emit(networkResult)
        }
    } else {
        // An error is still emitted when a cached result was already delivered, so observers can
        // react to the failed refresh.
        emit(networkResult)
    }
}
