/*
 * Emits the telecom operator list from the cache first, then from the network. A successful
 * response is cached and emitted only when its JSON differs from the cached text in the shared
 * ref. A failed response is emitted without being cached.
 */
package app.bundle

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.databundle.viewmodel.QueryTelecomOperatorListTypeToken
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

class TelecomOperatorListFlow(
    private val cacheKey: String,
    // Holds the cached JSON so that an unchanged network result is not emitted again.
    private val ref: Ref.ObjectRef<String>,
) {
    suspend fun invoke(collector: FlowCollector<CommonResult>) {
        val cachedJson = ScreenHelpers.readCachedString(cacheKey)
        // TextUtils.isEmpty treats null as empty, so the non-null assertion below holds.
        if (!TextUtils.isEmpty(cachedJson)) {
            val type = QueryTelecomOperatorListTypeToken().type
            val cached = HandlerWrapper.getInstance().fromJsonType(cachedJson, type) as CommonResult
            // Recording the raw cached text here lets the later comparison suppress a duplicate
            // emission.
            ref.element = cachedJson!!
            collector.emit(cached)
        }

        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        val resp = apiService.queryTelecomOperatorListByNew() as CommonResult
        if (resp.isSuccess) {
            val gson = HandlerWrapper.getInstance().target as com.google.gson.Gson
            val json = gson.toJson(resp, MobileWalletResp::class.java)
            CacheStore.getInstance(BaseApplication.get()).put(604800, cacheKey, json)

            val gson2 = HandlerWrapper.getInstance().target as com.google.gson.Gson
            val newJson = gson2.toJson(resp)
            // Example: if the cache held text T and the response serializes to exactly T, it is
            // not emitted again; otherwise the observer gets the fresh result.
            if (newJson != ref.element) {
                collector.emit(resp)
            }
        } else {
            collector.emit(resp)
        }
    }
}
