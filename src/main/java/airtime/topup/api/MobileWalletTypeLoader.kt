/*
 * Loads a phone number's mobile wallet type into a live data. A cached copy is shown first and the
 * network reply after it. The collected flow runs on the IO dispatcher and saves successful
 * replies to the cache. ForwardCommonResult receives each emitted result and FlowErrorHandler
 * receives each thrown error, and both write to the same live data.
 */
package airtime.topup.api

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import teller.api.TellerApiHolder

suspend fun loadMobileWalletType(liveData: SingleLiveData<Any>, cacheKey: String, phone: String) {
    // When offline the function returns before posting anything, so the live data keeps its
    // previous value.
    if (NQEManager.isNetworkOffline()) return
    var cachedStr = ""
    liveData.value = LoadingState

    // Emits the cached response first, then the network response if it differs
    flow<CommonResult> {
        val json = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(json)) {
            // A cache entry that parses to null makes the `!!` below throw, and the error reaches
            // FlowErrorHandler.
            val cached = HandlerWrapper.getInstance().fromJsonType(json, object : TypeToken<QueryMobileWalletTypeByPhoneRsp>() {}.type) as CommonResult?
            cachedStr = json!!
            emit(cached!!)
        }
        // cachedStr is set while the cache is read, so the comparison below can see it.
        val value = TellerApiHolder.getService().queryMobileWalletTypeByPhoneByNew(phone)
        if (value.isSuccess()) {
            // Seven days in seconds: 7 × 24 × 60 × 60 = 604800.
            val cacheExpiry = 7 * 24 * 60 * 60
            CacheStore.forContext(BaseApplication.get())
                .put(cacheExpiry, cacheKey, (HandlerWrapper.getInstance().target as Gson).toJson(value, QueryMobileWalletTypeByPhoneRsp::class.java))
            // With no cache entry cachedStr stays empty, so the fresh reply is emitted. An
            // identical cached reply is not emitted again.
            if ((HandlerWrapper.getInstance().target as Gson).toJson(value) != cachedStr) {
                emit(value)
            }
        } else {
            // A failed reply is emitted without touching the cache.
            emit(value)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 0) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResult(liveData, null) as suspend (CommonResult) -> Unit)
}
