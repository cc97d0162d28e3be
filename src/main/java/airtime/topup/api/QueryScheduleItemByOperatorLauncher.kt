/*
 * Loads the schedule top-up amount items for one operator into a LiveData, first from cache and
 * then from the network. When online it posts LoadingState and emits any cached JSON parsed as
 * CommonBeanResult of ScheduleTopUpAmountItemRsp. It then queries the service with the operator. A
 * successful result is stored through CacheStore and is emitted unless its JSON equals the cached
 * string. A failed result is always emitted. Exceptions go to FlowErrorHandler and emitted results
 * to ForwardCommonResult.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.CacheStore
import app.util.HandlerWrapper

suspend fun QueryScheduleItemByOperatorLauncher(
    liveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String, operator: String
) {
    // When offline it returns before LoadingState is set, so observers see no change.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    var value: String
    // Captured by the flow block and set to the cached JSON; it stays empty when there is no cache
    // entry to compare against.
    value = ""
    liveData.value = LoadingState
    // Emits the cached result first, then the network result unless it matches the cache
    flow<CommonResult> {
        var cache = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cache)) {
            cache?.let {
                value = it
            }
            // The cached JSON is read back as CommonBeanResult of the schedule items, the
            // network result's type.
            val data: CommonResult = HandlerWrapper.getInstance()
                .fromJsonType(
                    cache,
                    object : TypeToken<CommonBeanResult<ScheduleTopUpAmountItemRsp>>() {}.type
                ) as CommonResult
            emit(data)
        }
        (AirtimeServiceHolder.airtimeService.service as IAirtimeService).queryScheduleItemByOperator(operator).let {
            if (it.isSuccess) {
                var cache =
                    (HandlerWrapper.getInstance().target as Gson).toJson(it, CommonBeanResult::class.java)
                CacheStore.getInstance(BaseApplication.get())
                    .put(86400, cacheKey, cache)
                // Compares Gson's default serialization of the result with the cached string, so
                // an unchanged response is not delivered twice.
                if ((HandlerWrapper.getInstance().target as Gson).toJson(it) != value) emit(it)
            } else emit(it)
        }
    }.flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(ForwardCommonResult(liveData, null) as suspend (CommonResult) -> Unit)
}
