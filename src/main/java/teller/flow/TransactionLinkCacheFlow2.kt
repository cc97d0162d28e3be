/*
 * Builds a cache-then-network flow for transaction links. A non-empty cached CommonBeanResult is
 * emitted first. The queryTransactionLink response is then cached on success and emitted only when
 * its JSON differs from the cached text. Failures are always emitted and never cached here.
 */
package teller.flow

import app.util.CacheStore
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import teller.api.TellerApiHolder

// 缓存-请求-子流
inline fun transactionLinkCacheFlow2(
    cacheKey: String,
    cacheData: Ref.ObjectRef<String>,
    requestItems: ArrayList<String>,
): Flow<CommonResult?> {
    return flow {
        // 读取缓存
        ScreenHelpers.readCachedString(cacheKey)?.apply {
            if (isNotEmpty()) {
                val result: CommonResult? = HandlerWrapper.getInstance().fromJsonType(this, CommonBeanResult::class.java) as CommonResult?
                cacheData.element = this
                // A null parse result throws here, and the exception leaves the flow body like any
                // other upstream failure.
                emit(result!!)
            }
        }
        // 请求
        val result = TellerApiHolder.apiClient.service.queryTransactionLink(TransactionLinkReq(requestItems))
        // 请求成功，更新缓存
        if (result.isSuccess()){
            CacheStore.get(BaseApplication.get()).put(1209600, cacheKey, HandlerWrapper.getInstance().gson.toJson(result, CommonBeanResult::class.java))
            // 新数据和上次数据不同，重置;数据相同，不需要更新
            if (HandlerWrapper.getInstance().gson.toJson(result) != cacheData.element){
                emit(result)
            }
        } else {
            // A failed response is emitted even after a cached value has already been emitted.
            emit(result)
        }
    }
}
