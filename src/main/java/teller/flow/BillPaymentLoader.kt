/*
 * Loads bill quick-access data cache-first and posts each result to a SingleLiveData. When the
 * network is not reported offline, it posts LoadingState and runs a flow on the IO dispatcher. The
 * flow replays any cached response for accountNo and then fetches fresh data for serviceType. Flow
 * errors go to ErrorPostCoroutine and each emitted CommonResult goes to PostResultLambda, both
 * bound to liveData. When offline, nothing is posted, not even LoadingState.
 */
package teller.flow

import android.text.TextUtils
import com.google.gson.Gson
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessQueryType
import app.betting.requests.ErrorPostCoroutine
import app.bridge.NetworkClients as ApiServiceHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

/**
 * Implements a suspend function type, so an instance can be passed where a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class BillPaymentLoader(
    private val liveData: SingleLiveData<Any>,
    private val accountNo: String,
    private val serviceType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!NQEManager.isNetworkOffline()) {
            // Holds the cached JSON that was emitted, so the network step can skip an identical
            // response; a Ref lets the flow block write it.
            val internal_lastCacheStr = Ref.ObjectRef<String>().apply { element = "" }
            liveData.value = LoadingState
            // Emit the cached result first, then the network result only if it differs
            val flow = flow {
                val cacheStr = ScreenHelpers.readCachedString(accountNo)
                if (!TextUtils.isEmpty(cacheStr)) {
                    val res = HandlerWrapper.getInstance().fromJsonType(cacheStr, BillQuickAccessQueryType().getType()) as CommonResult
                    internal_lastCacheStr.element = cacheStr
                    emit(res)
                }
                val res = (ApiServiceHolder.ApiClient.service as PayApiService).queryBillQuickAccess(serviceType) as CommonResult
                if (res.isSuccess()) {
                    // The cache is keyed by accountNo although the query sends only serviceType,
                    // and it is rewritten on every success, even when nothing new is emitted.
                    CacheStore.of(BaseApplication.get()).put(
                        604800, 
                        accountNo, 
                        (HandlerWrapper.getInstance().target as Gson).toJson(res, CommonBeanResult::class.java)
                    )
                    val newCacheStr = (HandlerWrapper.getInstance().target as Gson).toJson(res)
                    if (newCacheStr != internal_lastCacheStr.element) {
                        emit(res)
                    }
                } else {
                    // Failed responses skip the cache and are always emitted.
                    emit(res)
                }
            }.flowOn(Dispatchers.IO)
            
            flow
                .catch(ErrorPostCoroutine(liveData, null, 25) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
                .collect(PostResultLambda(liveData, null) as suspend (CommonResult) -> Unit)
        }
    }
}
