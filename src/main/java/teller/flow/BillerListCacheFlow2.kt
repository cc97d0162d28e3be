/*
 * Feeds biller-list results for one category into a flow collector, serving any cached JSON first
 * and then the network reply. The cached text is parked in cacheHolder so the network step can
 * compare against it. A successful reply is re-serialized, written back under cacheKey and emitted
 * only if its JSON changed. A failed reply is always emitted.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

suspend fun FlowCollector<CommonResult>.BillerListCacheFlow2(
    cacheKey: String,
    cacheHolder: Ref.ObjectRef<String>,
    categoryId: String
) {
    // Emit the cached copy first, then refresh from the network
    val cachedData = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cachedData)) {
        val t = object : TypeToken<BillerListRsp>() {}.type
        val localResult = HandlerWrapper.getInstance().fromJsonType(cachedData, t) as CommonResult
        // Keeping the exact cached text lets the comparison below suppress an identical network
        // reply.
        cacheHolder.element = cachedData
        emit(localResult)
    }
    val networkResult = (TellerApiHolder.apiClient.service as IApiTellerService).getBillerListByCategoryId(categoryId) as CommonResult
    if (networkResult.isSuccess()) {
        val json = (HandlerWrapper.getInstance().target as Gson).toJson(networkResult, BillerListRsp::class.java)
        // Only successful replies are written back. They overwrite the entry that was read under
        // the same key.
        ScreenHelpers.cacheString(604800, cacheKey, json)
        // Only emit again when the fresh result differs from the cached one
        if (json != cacheHolder.element) {
            emit(networkResult)
        }
    } else {
        // Failures are emitted even after a cached copy went out, so the collector sees stale data
        // followed by the error.
        emit(networkResult)
    }
}
