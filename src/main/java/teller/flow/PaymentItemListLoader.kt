/*
 * Loads the payment item list into a live data. It replays a cached response under cacheKey first,
 * then emits the network result on the IO dispatcher, and collects both with SetResultLambdaB.
 * Thrown errors go to ErrorPostCoroutine. Unlike fetchPaymentItemList, it always calls
 * getPaymentItemListByNew, whatever the category.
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
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import app.util.HandlerWrapper
import teller.api.TellerApiHolder
import kotlinx.coroutines.Dispatchers
import app.betting.requests.ErrorPostCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadPaymentItemList(
    responseLiveData: SingleLiveData<in ResultState<*>>,
    cacheKey: String,
    request: PaymentItemListReq,
) {
    // Keeps the cached text so the fresh response can be compared with it. It keeps its initial
    // value when nothing was cached.
    var cache: String? = ""
    // Offline, nothing is posted and neither the cache nor the network is touched.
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
            // A null parse result fails this non-null cast, and catch handles the failure like any
            // other error in the flow.
            val fromJson = HandlerWrapper.getInstance().fromJsonType(
                responseCache,
                object : TypeToken<PaymentItemListRsp>() {}.type
            ) as CommonResult
            cache = responseCache

            // The cached copy is emitted before the request starts, so the live data can show
            // older items first.
            emit(fromJson)
        }
        val responses = TellerApiHolder.apiClient.service.getPaymentItemListByNew(request)
        if (responses.isSuccess) {
            val responseJson = (HandlerWrapper.getInstance().target as Gson).toJson(
                responses, PaymentItemListRsp::class.java)
            // Only a successful response overwrites the cache; a failed one is emitted below and
            // leaves the old entry in place.
            ScreenHelpers.cacheString(604800, cacheKey, responseJson)
            // Identical server data serializes to the stored text, so a repeat run emits only the
            // cached copy. Changed data is emitted as a second result.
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
        .collect(SetResultLambdaB(responseLiveData, null) as suspend (CommonResult) -> Unit)
}

/**
 * loadPaymentItemList as a coroutine block for launch. The third argument is the unused completion
 * of the compiled form.
 */
internal class PaymentItemListLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val req: PaymentItemListReq
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the loader passes req through unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadPaymentItemList(liveData, cacheKey, req)
}
