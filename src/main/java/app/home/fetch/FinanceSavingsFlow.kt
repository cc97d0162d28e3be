/*
 * Serves as the body of a flow of finance savings home results. Cached JSON for cacheKey is
 * decoded and emitted first, and a fresh API result follows. The raw cached JSON is written into
 * cachedJsonRef, which the caller creates, so the later comparison can suppress a duplicate
 * emission. Failed API results are always emitted and never cached.
 */
package app.home.fetch

import android.text.TextUtils
import app.api.MainApiHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.viewmodule.FinanceSavingsV1Type
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FinanceSavingsFlow(
    private val cacheKey: String,
    private val cachedJsonRef: Ref.ObjectRef<String>,
) : suspend (FlowCollector<CommonResult>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<CommonResult>
    ) {
        // Emit the cached response for cacheKey first, if there is one
        val cachedRaw = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cachedRaw)) {
            val gson = HandlerWrapper.getInstance()
            val cachedResult = gson.fromJsonType(cachedRaw, FinanceSavingsV1Type().type) as CommonResult?
            cachedJsonRef.element = cachedRaw!!
            // A cached string that decodes to null throws NullPointerException here, which ends
            // the flow before the API call is made.
            collector.emit(cachedResult!!)
        }

        // Fetch from API
        val apiClient = MainApiHolder.apiClient
        val mainService = apiClient.service as IApiMainService
        val apiResult = mainService.getFinanceSavingsV1Home()
        val result = apiResult as CommonResult

        if (result.isSuccess) {
            // Cache the fetched result and emit it only when it differs from the cached one
            val gson2 = HandlerWrapper.getInstance().gson as Gson
            val cacheJson = gson2.toJson(result, CommonBeanResult::class.java)
            CacheStore.of(BaseApplication.get()).put(604800, cacheKey, cacheJson)
            // The comparison is against the raw string read at the start. If nothing was cached,
            // the ref keeps the caller's initial value.
            if ((HandlerWrapper.getInstance().gson as Gson).toJson(result) != cachedJsonRef.element) {
                collector.emit(result)
            }
        } else {
            collector.emit(result)
        }
    }
}
