/*
 * Emits the bank list for one request, cache first and then network. A cached entry that parses is
 * emitted and its text recorded in cacheHolder. The network response follows: a successful one is
 * stored under key for seven days and emitted only when its JSON differs from the recorded text,
 * and a failed one is always emitted.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.bridge.NetworkClients
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.network.PayApiService
import app.util.CacheStore
import app.util.HandlerWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<CommonResult?>.bankListMvvmFlow(
    key: String,
    cacheHolder: Ref.ObjectRef<String?>,
    request: QueryBankListReq
) {
    val cached = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cached)) {
        val localResp: CommonResult? = try {
            HandlerWrapper.getInstance().fromJsonType(cached, object : TypeToken<QueryBankListRsp>() {}.type) as CommonResult?
        } catch (e: Exception) {
            null
        }
        // A cache hit emits before the network call, so collectors can receive two results. An
        // entry that fails to parse is skipped and the network is still asked.
        if (localResp != null) {
            cacheHolder.element = cached
            emit(localResp)
        }
    }
    val network: CommonResult =
        NetworkClients.payApiService.queryBankListMvvm(request)!!
    if (network.isSuccess) {
        // cached for seven days
        CacheStore.forContext(BaseApplication.get()).put(
            604800,
            key,
            (HandlerWrapper.getInstance().target as Gson).toJson(network, QueryBankListRsp::class.java)
        )
        // If the cached text equals the response JSON, the cache emission already carried this
        // list and only one result reaches the collector. On a cache miss or parse failure, the
        // comparison is against whatever the caller put in cacheHolder.
        if ((HandlerWrapper.getInstance().target as Gson).toJson(network) != cacheHolder.element) {
            emit(network)
        }
    } else {
        // A failed response skips the cache write and is emitted whatever the cache held.
        emit(network)
    }
}
