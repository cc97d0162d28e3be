/*
 * Feeds transaction-link results into a flow collector. Any non-empty cached JSON is first parsed
 * as CommonBeanResult and emitted, with its text kept in cacheHolder. The teller API is then
 * queried with the request list. A successful reply is serialized and stored through CacheStore
 * under cacheKey, then emitted only when its JSON differs from the held cached text. A failed
 * reply is always emitted.
 */
package teller.flow

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder

suspend fun FlowCollector<CommonResult>.TransactionLinkCacheFlow(
    cacheKey: String,
    cacheHolder: Ref.ObjectRef<String>,
    requestList: ArrayList<Any>
) {
    // Emit the cached copy first, then refresh from the network
    val cached = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cached)) {
        val t = object : TypeToken<CommonBeanResult<Any>>() {}.type
        val localResult = HandlerWrapper.getInstance().fromJsonType(cached, t) as CommonResult
        // The stored text is what the check after the network call compares with.
        cacheHolder.element = cached
        emit(localResult)
    }
    // The incoming list is cast to ArrayList<String> and wrapped in a TransactionLinkReq as is,
    // without copying.
    val networkResult = (TellerApiHolder.apiClient.service as IApiTellerService).queryTransactionLink(TransactionLinkReq(requestList as ArrayList<String>)) as CommonResult
    if (networkResult.isSuccess()) {
        val serialized = (HandlerWrapper.getInstance().target as Gson).toJson(networkResult, CommonBeanResult::class.java)
        // The write goes through CacheStore, while the read above goes through
        // ScreenHelpers.readCachedString.
        CacheStore.getInstance(BaseApplication.get()).put(1209600, cacheKey, serialized)
        // Only emit again when the fresh result differs from the cached one
        if ((HandlerWrapper.getInstance().target as Gson).toJson(networkResult) != cacheHolder.element) {
            emit(networkResult)
        }
    } else {
        // A failure is emitted even if cached data was already delivered.
        emit(networkResult)
    }
}
