package app.callback3

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients
import app.util.CacheStore
import app.util.GsonHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Top-up history flow block.
 * Reads the cached JSON for [cacheKey] and emits it if non-empty, then calls
 * `getLastHistoryOrderListByNew`. A successful result is cached as JSON and
 * emitted only if it differs from the cached one; a failed result is always
 * emitted.
 */
class QueryTopUpRecordFlow(
    private val cacheKey: String,
    private val cacheRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke(collector: FlowCollector<CommonResult>) {
        val key = cacheKey
        // The cached value is emitted first, so collectors can get two results for one call.
        val cached = ScreenHelpers.readCachedString(key)
        if (!TextUtils.isEmpty(cached)) {
            val listType = object : TypeToken<TopUpHistoryDataResp>() {}.type
            val fromSp = GsonHolder.get().fromJson(cached, listType) as CommonResult?
            cacheRef.element = cached

            // Throws if the cached text parses to null.
            collector.emit(fromSp!!)
        }
        val api = NetworkClients.instance.payApi as PayApiService
        val apiResult = api.getLastHistoryOrderListByNew()
        if (apiResult.isSuccess) {
            // The cache is written on every success, before the change check.
            CacheStore.get(BaseApplication.get())
                .put(TOP_UP_RECORD_CACHE_SECONDS, cacheKey, (GsonHolder.get().gson as Gson).toJson(apiResult, TopUpHistoryDataResp::class.java))
            val apiJson = (GsonHolder.get().gson as Gson).toJson(apiResult)
            // Starting from an empty cacheRef, a first network result with no cache is always
            // emitted.
            if (apiJson != cacheRef.element) {
                collector.emit(apiResult)
            }
        } else {
            collector.emit(apiResult)
        }
    }

    companion object {
        private const val TOP_UP_RECORD_CACHE_SECONDS: Int = 604800 // 7 * 24 * 60 * 60
    }
}
