/*
 * Builds a cold flow that fetches transaction links for a list of order ids, emitting a cached
 * answer before the network one. A non-empty cached JSON string is parsed as a CommonBeanResult of
 * a string list, emitted, and its text is stored in the caller-owned lastCachedJson. A successful
 * network response is cached and emitted only if its JSON differs from that text. A failed one is
 * emitted uncached.
 */
package airtime.topup.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import app.util.CacheStore
import app.util.HandlerWrapper
import teller.api.TellerApiHolder

fun transactionLinkFlow(
    cacheKey: String,
    lastCachedJson: Ref.ObjectRef<String>,
    orderIds: ArrayList<String>
): Flow<CommonResult> = flow {
    // Emit the cached response first, if there is one
    val cached = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cached)) {
        val result = HandlerWrapper.getInstance()
            .fromJsonType(cached, object : TypeToken<CommonBeanResult<ArrayList<String>>>() {}.getType()
        ) as CommonResult
        lastCachedJson.element = cached
        emit(result)
    }
    val service = TellerApiHolder.apiClient.service as IApiTellerService
    // The request wraps the order id list. An exception thrown here ends the flow and reaches the
    // collector's catch operator.
    val result = service.queryTransactionLink(TransactionLinkReq(orderIds))
    if (result.isSuccess) {
        val cache = CacheStore.get(BaseApplication.get())
        cache.put(
            1209600,
            cacheKey,
            (HandlerWrapper.getInstance().target as Gson).toJson(
                result,
                CommonBeanResult::class.java
            )
        )
        // Only emit the fresh response when it differs from the cached one
        if ((HandlerWrapper.getInstance().target as Gson).toJson(result) != lastCachedJson.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}
