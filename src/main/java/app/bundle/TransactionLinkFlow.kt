/*
 * Emits transaction links for the given items, with the cached copy first and the network result
 * second. The items become a TransactionLinkReq. A successful response is cached and emitted only
 * when its JSON differs from the cached text kept in the shared ref, while a failed response is
 * emitted uncached.
 */
package app.bundle

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.databundle.viewmodel.QueryTransactionLinkTypeToken
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

class TransactionLinkFlow(
    private val cacheKey: String,
    // Holds the cached JSON so that an unchanged network result is not emitted again.
    private val ref: Ref.ObjectRef<String>,
    private val items: ArrayList<*>,
) {
    suspend fun invoke(collector: FlowCollector<CommonResult>) {
        val cachedJson = ScreenHelpers.readCachedString(cacheKey)
        // A null or empty cache skips this block and leaves the ref empty, so any network result
        // counts as new.
        if (!TextUtils.isEmpty(cachedJson)) {
            val type = QueryTransactionLinkTypeToken().type
            val cached = HandlerWrapper.getInstance().fromJsonType(cachedJson, type) as CommonResult
            ref.element = cachedJson!!
            collector.emit(cached)
        }

        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        @Suppress("UNCHECKED_CAST")
        val req = TransactionLinkReq(items as ArrayList<String>)
        val resp = apiService.queryTransactionLink(req) as CommonResult
        if (resp.isSuccess) {
            val gson = HandlerWrapper.getInstance().target as com.google.gson.Gson
            val json = gson.toJson(resp, CommonBeanResult::class.java)
            CacheStore.getInstance(BaseApplication.get()).put(1209600, cacheKey, json)

            val gson2 = HandlerWrapper.getInstance().target as com.google.gson.Gson
            val newJson = gson2.toJson(resp)
            // Equal text means the cached emission already matches, so the response is not emitted
            // twice.
            if (newJson != ref.element) {
                collector.emit(resp)
            }
        } else {
            collector.emit(resp)
        }
    }
}
