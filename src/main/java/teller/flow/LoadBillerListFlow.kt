/*
 * Loads the biller list for params into liveData, reading the cache first and then the network. It
 * sets LoadingState, then any cached CommonResult, then the result from the teller service's
 * getBillerListByNew. The fresh result is emitted only when it is new or failed. Work runs on the
 * IO dispatcher, and values are assigned in the caller's context.
 */
package teller.flow

import android.text.TextUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import teller.api.TellerApiHolder

suspend fun LoadBillerListFlow(
    liveData: SingleLiveData<in Any>,
    cacheKey: String,
    params: String
) {
    // Unlike the order loader, no no-internet value is posted, so observers see no change at all
    // while offline.
    if (NQEManager.isNetworkOffline()) {
        return
    }

    var cacheVal = ""
    liveData.value = LoadingState
    flow<CommonResult> {
        var cacheBillerList = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cacheBillerList)) {
            val commonResult: CommonResult =
                HandlerWrapper.getInstance().fromJsonType(
                    cacheBillerList,
                    object : TypeToken<CommonResult?>() {
                    }.type) as CommonResult
            // Recorded for the later equality check; if nothing is cached it stays empty, so any
            // successful fresh result is emitted.
            cacheVal = cacheBillerList as String
            emit(commonResult)
        }
        val baseResult =
            (TellerApiHolder.apiClient.service as IApiTellerService).getBillerListByNew(params) as CommonResult
        if (baseResult.isSuccess) {
            // The result is serialized with BillerListRsp as the declared type, and this same text
            // is both cached and compared with cacheVal.
            val billerListRsp =
                (HandlerWrapper.getInstance().gson as Gson).toJson(
                    baseResult,
                    BillerListRsp::class.java
                )
            ScreenHelpers.cacheString(
                604800,
                cacheKey,
                billerListRsp
            )
            if (billerListRsp != cacheVal) {
                // data不同再回调数据
                emit(baseResult)
            }
        } else {
            // A failed result is emitted but not cached, so the earlier cached list survives for
            // the next load.
            emit(baseResult)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // Exceptions from cache parsing or the network call land in liveData as the Throwable,
            // after any values already emitted.
            liveData.value = it
        }
        .collect {
            liveData.value = it
        }
}
