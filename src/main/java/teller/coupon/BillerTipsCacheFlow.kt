/*
 * Sends biller tips to a collector, first from the cache and then from the service. A successful
 * fresh response is written back under the same key, and cachedJsonRef holds the text that it is
 * compared against.
 */
package teller.coupon

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.galviza.jalrevo.teller.ui.view.BillerTipsInfoTypeToken
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

class BillerTipsCacheFlow(
    private val cacheKey: String,
    private val cachedJsonRef: Ref.ObjectRef<String>,
    private val billerCode: String
) {
    // Emits the cached result first, then the fresh one if it differs from the cached json
    suspend fun run(collector: FlowCollector<CommonResult?>) {

        val cachedJson = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cachedJson)) {
            val commonType: Type = BillerTipsInfoTypeToken().type
            val value = HandlerWrapper.getInstance().fromJsonType(
                cachedJson,
                commonType
            ) as CommonResult?
            cachedJsonRef.element = cachedJson!!
            collector.emit(value)
        }
        // The network call runs after the cached emit, so collectors see the cached data first.
        val service: IApiTellerService = TellerApiHolder.apiClient.service as IApiTellerService
        val newData: CommonResult? = service.queryBillerTipsInfo(billerCode)
        // A null or unsuccessful response skips the cache write and is emitted as it is, so
        // collectors must handle null.
        if (newData != null && newData.isSuccess) {
            val target = HandlerWrapper.getInstance().target as Gson
            // The lifetime argument is 24 * 60 * 60 = 86400.
            CacheStore.getInstance(BaseApplication.get()).put(
                24 * 60 * 60,
                cacheKey,
                target.toJson(newData, CommonListResultV2::class.java as Type)
            )
            // The stored JSON uses CommonListResultV2, while this comparison uses newData's
            // runtime class. If nothing was cached, the comparison is against whatever the ref
            // already holds.
            if (target.toJson(newData) != cachedJsonRef.element) {
                collector.emit(newData)
            }
        } else {
            collector.emit(newData)
        }
    }
}
