/*
 * Supplies the cache-then-network body that BillerListLoadTask runs inside a flow to load the
 * billers of one category. The caller owns cachedValue, and it carries the cached JSON from the
 * cache step to the network step so the later comparison can skip a repeated result.
 */
package teller.flow

import android.text.TextUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response first, then loads from the network, caches the result
 * and emits it again only if it differs from the cached JSON.
 */
internal suspend fun FlowCollector<CommonResult>.BillerListFlow(
    cacheKey: String,
    cachedValue: Ref.ObjectRef<String?>,
    categoryId: String
) {
    val cacheData = ScreenHelpers.readCachedString(cacheKey)
    // A null or empty cache entry skips the first emit and leaves cachedValue at the caller's
    // initial empty string.
    if (!TextUtils.isEmpty(cacheData)) {
        val type = object : TypeToken<BillerListRsp>() {}.getType()
        val cacheResult =
            HandlerWrapper.getInstance().fromJsonType(cacheData, type) as CommonResult
        cachedValue.element = cacheData
        emit(cacheResult)
    }
    val freshData = (TellerApiHolder.apiClient.service as IApiTellerService)
        .getBillerListByCategoryId(categoryId)
    if (freshData.isSuccess) {
        val freshJson =
            (HandlerWrapper.getInstance()
                .target as Gson).toJson(freshData, BillerListRsp::class.java)
        // Only successful responses are written back, so a failed call never overwrites an earlier
        // good cache entry.
        ScreenHelpers.cacheString(604800, cacheKey, freshJson)
        // For example, if the cache held JSON A and the network returns A again, nothing more is
        // emitted; with no cache, "" never equals the fresh JSON, so it is emitted.
        if (freshJson != cachedValue.element) {
            emit(freshData)
        }
        return
    }
    // A failed response is emitted without caching or comparison, even after cached data went out.
    emit(freshData)
}
