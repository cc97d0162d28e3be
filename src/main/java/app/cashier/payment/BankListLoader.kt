/*
 * Loads the bank list for a request keyed by methodOrOrderNo and delivers results into
 * targetLiveData. If a cached reply parses, it is emitted first, and then the remote reply is
 * emitted. The flow block runs on the IO dispatcher. Each emitted value is posted through
 * SetResultLambda, and any thrown exception goes to ErrorPostCoroutine. A successful remote reply
 * is written back to the cache under the same key.
 */
package app.cashier.payment

import android.text.TextUtils
import app.betting.requests.ErrorPostCoroutine
import app.bridge.NetworkClients
import app.util.HandlerWrapper
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.network.PayApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import teller.flow.SetResultLambda

/**
 * 查询支持银行列表: 先发送本地缓存结果, 再请求远程并更新缓存。
 * 参数: targetLiveData, methodOrOrderNo (缓存键), bodyOrParam.
 */
suspend fun BankListLoader(
    targetLiveData: SingleLiveData<Any?>,
    methodOrOrderNo: String,
    bodyOrParam: QueryBankListReq,
) {
    // When offline the function returns before posting the loading state, so targetLiveData keeps
    // its previous value.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Holds the cached text only after that text was emitted, so the final comparison drops only a
    // reply the observer already received.
    var cache: String? = ""
    // Loading is posted before the flow starts, on the caller's context, since flowOn moves only
    // the upstream block.
    targetLiveData.value = LoadingState
    val params = bodyOrParam
    val context = methodOrOrderNo
    flow<QueryBankListRsp> {
        val localCache = ScreenHelpers.readCachedString(context)
        if (!TextUtils.isEmpty(localCache)) {
            val gson = HandlerWrapper.getInstance()
            val type = object : TypeToken<QueryBankListRsp>() {}.getType()
            val localResult = try {
                gson.fromJsonType(
                    localCache, type
                ) as QueryBankListRsp
            } catch (e: Exception) {
                null
            }
            // This is set only after parsing succeeds; an entry that fails to parse is skipped.
            if (localResult != null) {
                cache = localCache
                emit(localResult)
            }
        }
        val response = NetworkClients.service as PayApiService
        // A null reply throws here and is posted as an error.
        val remoteResult = response.queryBankListMvvm(params)!!
        // A failed remote reply reaches the observer but is never cached, so an earlier good cache
        // entry stays in place.
        if (!remoteResult.isSuccess()) {
            emit(remoteResult)
            return@flow
        }
        val cacheJson = HandlerWrapper.getInstance()
            .gson
            .toJson(remoteResult, QueryBankListRsp::class.java)
        // Stored under the same key read at the start, with 7 * 24 * 3600 = 604800 as the lifetime
        // argument.
        ScreenHelpers.cacheString(7 * 24 * 3600, context, cacheJson)
        // 远程结果与已发送的缓存一致时不再重复发送
        if (cacheJson == cache) {
            return@flow
        }
        emit(remoteResult)
    }.flowOn(Dispatchers.IO)
        .catch(
            ErrorPostCoroutine(
                targetLiveData, null, 4
            ) as suspend FlowCollector<QueryBankListRsp>.(Throwable) -> Unit
        )
        .collect(
            SetResultLambda(
                targetLiveData, null
            ) as suspend (QueryBankListRsp) -> Unit
        )
}
