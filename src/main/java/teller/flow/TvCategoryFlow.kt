/*
 * Loads the TV categories for one operator code as the body of a flow. It emits the cached copy
 * first, then the network result. The cachedValue ref, owned by TvCategoryLoadTask, links the two
 * steps so that an unchanged response is emitted only once.
 */
package teller.flow

import android.text.TextUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response first, then loads from the network, caches the result
 * and emits it again only if it differs from the cached JSON.
 */
internal suspend fun FlowCollector<CommonResult>.TvCategoryFlow(
    cacheKey: String,
    cachedValue: Ref.ObjectRef<String?>,
    operatorCode: String
) {
    val cache = ScreenHelpers.readCachedString(cacheKey)
    // A null or empty read skips the cached emit and leaves cachedValue as the caller's empty
    // string.
    if (!TextUtils.isEmpty(cache)) {
        val type = object : TypeToken<TvListByCategoryIdResp>() {}.getType()
        val typed =
            HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonResult
        cachedValue.element = cache
        emit(typed)
    }
    val response =
        (TellerApiHolder.apiClient.service as IApiTellerService)
            .queryTvCategoryByOperatorCode(operatorCode)
    if (response.isSuccess) {
        val json =
            (HandlerWrapper.getInstance()
                .target as Gson).toJson(response, TvListByCategoryIdResp::class.java)
        // Only successful responses are cached, so a failure leaves the previous cache entry in
        // place.
        ScreenHelpers.cacheString(604800, cacheKey, json)
        // For example, cached JSON X and fresh JSON X emit nothing here, while fresh JSON Y is
        // emitted as a second value.
        if (json != cachedValue.element) {
            emit(response)
        }
        return
    }
    // A failed response is emitted without caching, even when a cached result was already emitted.
    emit(response)
}
