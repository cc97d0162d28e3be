/*
 * Supplies the body of the transaction-link flow. It reads a cached JSON result and emits it
 * first, then queries the teller service, caches a successful response and emits it only if its
 * JSON differs from the cached text. The caller's shared lastResult links the two steps.
 */
package app.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.r2c.viewmodel.TransactionLinkTypeToken
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Flow body for queryTransactionLink: emits the cached result first, then the server result
// unless it succeeded and matches the cached one
internal class QueryTransactionLinkFlow(
    private val cacheKey: String,
    private val lastResult: Ref.ObjectRef<String>,
    private val orderIds: java.util.ArrayList<String>
) {
    suspend fun invoke(collector: FlowCollector<CommonResult>) {
        val cached = ScreenHelpers.readCachedString(cacheKey)
        // A missing or empty cache entry skips the cache emission, so lastResult keeps the
        // caller's initial value.
        if (!TextUtils.isEmpty(cached)) {
            val type = TransactionLinkTypeToken().getType()
            val fromCache = HandlerWrapper.getInstance().fromJsonType(cached, type) as CommonResult
            // The raw cached JSON is kept so that it can be compared textually with the server
            // result later.
            lastResult.element = cached
            collector.emit(fromCache)
        }
        // The network query runs after the cached emission, so a cached result reaches the
        // collector before the request finishes.
        val result = (TellerApiHolder.instance.service as IApiTellerService)
            .queryTransactionLink(TransactionLinkReq(orderIds)) as CommonResult
        if (result.isSuccess) {
            val ctx = BaseApplication.get()
            CacheStore.get(ctx).put(
                1209600, // 14 * 24 * 3600
                cacheKey,
                (HandlerWrapper.getInstance().target as Gson)
                    .toJson(result, CommonBeanResult::class.java)
            )
            // This serialization uses the result's runtime type, while the cache write above names
            // CommonBeanResult.
            val newStr = (HandlerWrapper.getInstance().target as Gson).toJson(result)
            // If the text matches the cached JSON, nothing more is emitted and the collector keeps
            // showing the cached result.
            if (newStr != lastResult.element) {
                collector.emit(result)
            }
        } else {
            // Failed results are not cached, so an earlier successful entry stays. They are
            // emitted even after a cached emission.
            collector.emit(result)
        }
    }
}
