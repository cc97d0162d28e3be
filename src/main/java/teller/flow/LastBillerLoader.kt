/*
 * Loads the last biller for a biller id into a live data: a flow on the IO dispatcher emits any
 * cached response first, then the network result, and each emitted value is collected with
 * SetResultLambdaC. Errors thrown inside the flow go to ErrorPostCoroutine through catch.
 */
package teller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import app.util.HandlerWrapper
import teller.api.TellerApiHolder
import kotlinx.coroutines.Dispatchers
import app.betting.requests.ErrorPostCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadLastBiller(
    responseLiveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    billerId: String,
) {
    // Holds the cached text read inside the flow, so the fresh response can be compared with it;
    // on a cache miss it keeps its initial value.
    var cache: String? = ""
    // When offline, the function returns before anything runs: it posts nothing, not even
    // LoadingState, and it neither reads the cache nor sends a request.
    if (!NQEManager.isNetworkOffline()) {
        responseLiveData.value = LoadingState
    } else {
        return
    }
    // 请求网络
    flow<CommonResult> {
        //缓存处理
        val responseCache = ScreenHelpers.readCachedString(cacheKey)

        if (!TextUtils.isEmpty(responseCache)) {
            val fromJson = HandlerWrapper.getInstance().fromJsonType(
                responseCache,
                object : TypeToken<QueryLastBillerRsp>() {}.type
            ) as CommonResult?
            cache = responseCache

            // A cached string that parses to null throws here, and catch handles that throw the
            // same way as any other error in the flow.
            emit(fromJson!!)
        }
        val responses = TellerApiHolder.apiClient.service.queryLastBillerByNew(QueryLastBillerReq(billerId))
        // A failed response is emitted but not cached, so it can arrive after a cached copy was
        // already emitted.
        if (responses.isSuccess) {
            val responseJson = (HandlerWrapper.getInstance().target as Gson).toJson(
                responses, QueryLastBillerRsp::class.java)
            ScreenHelpers.cacheString(604800, cacheKey, responseJson)
            // The stored text comes from this same toJson call. So when the server data is
            // unchanged, the second run emits only the cached copy. On a cache miss, the fresh
            // response is emitted.
            if (responseJson != (cache)) {
                // 回调非缓存数据, 和缓存不一样
                emit(responses)
            }
        } else {
            // 请求失败的时候回调
            emit(responses)
        }
    }.flowOn(Dispatchers.IO)
        .catch(ErrorPostCoroutine(responseLiveData, null, 5) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
        .collect(SetResultLambdaC(responseLiveData, null) as suspend (CommonResult) -> Unit)
}

/**
 * loadLastBiller as a coroutine block for launch. The third argument is the unused completion of
 * the compiled form.
 */
internal class LastBillerLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val categoryId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and categoryId is passed in as the billerId.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadLastBiller(liveData, cacheKey, categoryId)
}
