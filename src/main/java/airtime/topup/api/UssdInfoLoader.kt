/*
 * Loads a phone number's biller USSD info from the pay API into a live data. It posts a loading
 * state and emits any cached result. It then fetches a fresh reply and stores successful replies
 * for seven days. The fresh reply is emitted only when its JSON differs from the cached text. The
 * flow runs on the IO dispatcher, and FlowErrorHandler and ForwardCommonResult handle its errors
 * and results for the same live data.
 */
package airtime.topup.api

import android.text.TextUtils
import app.bridge.NetworkClients
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun loadUssdInfo(liveData: SingleLiveData<Any>, cacheKey: String, phone: String) {
    // When offline the function returns before the loading state is set, so observers see no
    // change.
    if (NQEManager.isNetworkOffline()) return
    var cachedStr = ""
    liveData.value = LoadingState

    // Emits the cached response first, then the network response if it differs
    flow<CommonResult> {
        val json = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(json)) {
            // The cache entry is parsed as a generic CommonBeanResult, so its payload type is not
            // fixed here.
            val cached = HandlerWrapper.getInstance().fromJsonType(json, object : TypeToken<CommonBeanResult<*>>() {}.type) as CommonResult?
            cachedStr = json!!
            emit(cached!!)
        }
        // A null reply throws here and goes to FlowErrorHandler, like a cache entry parsing to null.
        val value = NetworkClients.getPayApiService().queryBillerUSSDInfo(phone)!!
        if (value.isSuccess) {
            // Seven days in seconds: 7 × 24 × 60 × 60 = 604800.
            val cacheExpiry = 7 * 24 * 60 * 60
            CacheStore.forContext(BaseApplication.get())
                .put(cacheExpiry, cacheKey, (HandlerWrapper.getInstance().target as Gson).toJson(value, CommonBeanResult::class.java))
            // With no cache entry cachedStr stays empty, so a successful reply is emitted. An
            // unchanged reply is skipped because the cached copy is already shown.
            if ((HandlerWrapper.getInstance().target as Gson).toJson(value) != cachedStr) {
                emit(value)
            }
        } else {
            // A failed reply is emitted without overwriting the cached entry.
            emit(value)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 0) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResult(liveData, null) as suspend (CommonResult) -> Unit)
}
