/*
 * Feeds order data into a live-data holder by reading the cache first and then the network. When
 * offline it posts a no-internet signal. Otherwise it sets LoadingState, then any cached
 * CommonResult, then the fresh result from the supplied request. Cache reading and the request run
 * on the IO dispatcher, while liveData is assigned in the caller's context.
 */
package teller.flow

import android.text.TextUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CheckNetworkAndLoadOrders(
    liveData: SingleLiveData<Any?>,
    cacheKey: String,
    params: ArrayList<*>,
    request: suspend (ArrayList<*>) -> CommonResult
) {
    if (NQEManager.isNetworkOffline()) {
        CommonUtils.postNoInternet(liveData)
        return
    }

    // Holds the cached JSON so the fresh result can be compared against it; if nothing was cached
    // it stays empty, so a successful fresh result is always emitted.
    var cacheVal = ""
    liveData.value = LoadingState
    flow<CommonResult> {
        // the cached result goes out first, the fresh one only when it differs
        var cacheData = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cacheData)) {
            val commonResult: CommonResult =
                HandlerWrapper.getInstance().fromJsonType(
                    cacheData,
                    object : TypeToken<CommonResult?>() {
                    }.type) as CommonResult
            cacheVal = cacheData as String
            emit(commonResult)
        }
        val baseResult = request(params)
        if (baseResult.isSuccess) {
            val resultJson = (HandlerWrapper.getInstance().gson as Gson).toJson(baseResult)
            // Only successful results overwrite the cache, so a failure keeps the previous cached
            // copy for the next call.
            ScreenHelpers.cacheString(604800, cacheKey, resultJson)
            // The check compares serialized text, so when the JSON is identical, observers see
            // only LoadingState and then the cached value.
            if (resultJson != cacheVal) {
                emit(baseResult)
            }
        } else {
            // A failure is emitted even after a cached value, replacing it in liveData.
            emit(baseResult)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // Because catch sits after flowOn, errors from cache parsing or the request reach
            // liveData as the Throwable itself.
            liveData.value = it
        }
        .collect {
            liveData.value = it
        }
}
