/*
 * Loads airtime items into a LiveData, serving cached data first and network data after. When
 * online it posts LoadingState, then emits any cached JSON parsed as QueryAirtimeV2Rsp. Next it
 * calls the service; on success it re-caches the result and emits it only when it differs from the
 * cache. Exceptions go to FlowErrorHandler, and each emitted result goes to ForwardCommonResult.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.HandlerWrapper

suspend fun QueryAirtimeItemLauncher(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String
) {
    // When offline it returns before LoadingState is set, so the LiveData keeps its previous
    // value.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    var value: String
    // Holds the cached JSON for comparison with the network result, and stays empty when nothing
    // is cached.
    value = ""
    liveData.value = LoadingState
    // Emits the cached result first, then the network result unless it matches the cache
    flow<CommonResult> {
        var cache = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cache)) {
            cache?.let {
                value = it
            }
            val data: CommonResult =
                HandlerWrapper.getInstance().fromJsonType(cache, object : TypeToken<QueryAirtimeV2Rsp>() {}.type) as CommonResult
            emit(data)
        }
        (AirtimeServiceHolder.airtimeService.service as IAirtimeService).queryAirtimeItemV4Mvvm().let {
            if (it.isSuccess) {
                var cache =
                    (HandlerWrapper.getInstance().target as Gson).toJson(it, QueryAirtimeV2Rsp::class.java)
                // The cache is written before the comparison, so the next call starts from this
                // response.
                ScreenHelpers.cacheString(86400, cacheKey, cache)
                if (cache != value) emit(it)
            } else emit(it)
        }
    }.flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 4) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResult(liveData, null) as suspend (CommonResult) -> Unit)
}
