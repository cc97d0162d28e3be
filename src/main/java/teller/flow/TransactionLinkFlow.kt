/*
 * Emits transaction-link results cache-first, as a FlowCollector extension called inside a flow
 * builder. It emits the cached JSON for cacheKey and records it in state. It then queries with
 * linkItems, caches successes and emits them only when they differ. state is shared with the
 * caller, so a value left from an earlier run joins the duplicate check.
 */
package teller.flow

import android.text.TextUtils
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.galviza.jalrevo.databundle.viewmodel.QueryTransactionLinkTypeToken
import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import teller.api.TellerApiHolder

class TransactionLinkFlow(
    private val cacheKey: String,
    private val state: Ref.ObjectRef<String>,
    private val linkItems: ArrayList<String>
) {
    suspend operator fun FlowCollector<CommonResult>.invoke() {
        // Emit the cached result first, then the network result only if it differs
        val cached = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cached)) {
            val result = HandlerWrapper.getInstance().fromJsonType(
                cached,
                QueryTransactionLinkTypeToken().getType()
            ) as CommonResult
            // Set only after the parse, so state holds a string that was also emitted here.
            state.element = cached
            emit(result)
        }
        val apiService = TellerApiHolder.apiClient.service as IApiTellerService
        val request = TransactionLinkReq(linkItems)
        val response = apiService.queryTransactionLink(request) as CommonResult
        if (response.isSuccess()) {
            // Only successes refresh the cache; the write precedes the comparison, so it happens
            // even when nothing new is emitted.
            CacheStore.of(BaseApplication.get()).put(
                1209600,
                cacheKey,
                (HandlerWrapper.getInstance().target as Gson).toJson(response, CommonBeanResult::class.java)
            )
            val newCache = (HandlerWrapper.getInstance().target as Gson).toJson(response)
            // An equal string means the cached emission already showed this result.
            if (newCache != state.element) {
                emit(response)
            }
        } else {
            // Failures skip the cache and are always emitted.
            emit(response)
        }
    }
}
