/*
 * Loads the betting home page data into a live data holder. It does nothing when offline;
 * otherwise it posts a loading state, then posts the cached copy if one exists, then the fresh
 * server result. The flow runs on the IO dispatcher, errors go to FlowErrorHandler with the same
 * live data, and collection posts each emitted result. A successful result is cached as JSON and
 * is skipped when it matches the cached text, so unchanged data reaches the live data only once.
 */
package app.betting.requests

import airtime.topup.api.FlowErrorHandler
import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.resp.BettingHomePageData
import com.galviza.jalrevo.teller.business.IApiTellerService
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.HandlerWrapper
import kotlin.coroutines.Continuation

suspend fun loadBettingHomeInfo(
    liveData: SingleLiveData<Any>,
    cacheKey: String
) {
    if (NQEManager.isNetworkOffline()) {
        return
    }

    //数据是否一致的比较变量
    var lastCacheDataKeyInfo: String = ""
    // Set before any cache or network work so observers see loading first; when offline this line
    // is never reached.
    liveData.value = LoadingState
    flow<CommonResult> {
        val cache = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cache)) {
            val type: Type = object : TypeToken<CommonBeanResult<BettingHomePageData>?>() {}.type
            val cacheResult = HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonResult
            // Kept so the fresh response can be skipped when its JSON equals this cached text.
            lastCacheDataKeyInfo = cache!!
            emit(cacheResult)
        }

        val result = (TellerApiHolder.instance.service as IApiTellerService).queryBettingHomeInfo() as CommonResult
        if (result.isSuccess) {
            val data = (HandlerWrapper.getInstance().gson as Gson).toJson(result, CommonBeanResult::class.java)
            // Lifetime argument 1209600 (14 × 24 × 60 × 60), twice that of the betting amount
            // items cache.
            ScreenHelpers.cacheString(14 * 24 * 60 * 60, cacheKey, data)
            if (data != lastCacheDataKeyInfo) {
                emit(result)
            }
        } else {
            emit(result)
        }
    }.flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(liveData, null, 0) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect {
            liveData.value = it
        }
}

/**
 * The loadBettingHomeInfo request as a suspend block on the launching scope, as launch
 * runs it. The last argument is the unused completion of the compiled form.
 */
class LoadBettingHomeInfo(private val liveData: SingleLiveData<Any>, private val cacheKey: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBettingHomeInfo(liveData, cacheKey)
}
