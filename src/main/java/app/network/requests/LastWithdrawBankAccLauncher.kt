/*
 * Fetches lastWithdrawBankAccNo cache-first and reports the results through a SingleLiveData.
 * After posting LoadingState, a flow on the IO dispatcher emits any cached response, then fetches
 * a fresh one, caching successes and emitting them only when their JSON differs from the cached
 * string. Errors go to ErrorPostCoroutine and each emitted value goes to CommonResultCollector.
 */
package app.network.requests

import android.text.TextUtils
import app.betting.requests.ErrorPostCoroutine
import app.bridge.NetworkClients
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun lastWithdrawBankAccLauncher(liveData: SingleLiveData<in ResultState<*>>, str: String) {
    // When offline the function returns before posting anything, so the live data keeps its
    // previous state.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Raw cached JSON kept for the later comparison; it stays empty when there is no cache, so a
    // fresh successful response always differs from it.
    var obj = ""
    liveData.setValue(LoadingState)
    val flowOn =
        flow<CommonStringResult?> {
            // Serve the cached response first, if there is one
            val cache = ScreenHelpers.readCachedString(str)
            val str2: String?
            if (!TextUtils.isEmpty(cache)) {
                val cachedResult = HandlerWrapper.getInstance().fromJsonType(
                    cache,
                    object : TypeToken<CommonStringResult>() {}.type
                ) as CommonStringResult?
                obj = cache!!
                // A cache string that parses to null throws here, and the catch operator below
                // then handles the exception.
                emit(cachedResult!!)
            }
            val commonResultResponse =
                NetworkClients.apiClient.service.lastWithdrawBankAccNo()
            if (commonResultResponse != null && commonResultResponse.isSuccess()) {
                val companion = CacheStore.getInstance(BaseApplication.get())
                val i: Int
                str2 = str
                // Cache lifetime: 7 days, in seconds
                i = 60 * 60 * 24 * 7
                val target = HandlerWrapper.getInstance().target as Gson
                val commonStringResult = CommonStringResult::class.java
                // Stores the serialized response under key str with a lifetime of 60*60*24*7 =
                // 604800 seconds.
                companion.put(
                    i,
                    str2,
                    target.toJson(
                        commonResultResponse,
                        commonStringResult
                    )
                )
                // Emit the fresh response only if it differs from the cached one
                if (!target.toJson(commonResultResponse)
                        .equals(obj)
                ) {
                    emit(commonResultResponse)
                }
            } else {
                // A null or failed response is emitted without being cached, so the collector can
                // report it.
                emit(commonResultResponse)
            }
        }.flowOn(Dispatchers.IO)
    val errorPostCoroutine = ErrorPostCoroutine(liveData, null, 2)
    // Exceptions raised in the flow, including network and parsing failures, are passed to
    // ErrorPostCoroutine along with the live data.
    val exceptionTransparent = flowOn.catch(
        errorPostCoroutine as suspend FlowCollector<CommonStringResult?>.(Throwable) -> Unit
    )
    val collector = CommonResultCollector(liveData, null) as suspend (CommonStringResult?) -> Unit
    // Every emission, cached or fresh, reaches the collector, so one call can deliver two results
    // to the live data.
    exceptionTransparent.collect { collector(it) }
}

/**
 * The lastWithdrawBankAccLauncher request as a suspend block for the view-model launchers.
 */
class LastWithdrawBankAccLauncher(private val liveData: SingleLiveData<in ResultState<*>>, private val str: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = lastWithdrawBankAccLauncher(liveData, str)
}
