/*
 * Builds a flow that emits a cached limit-amount response first, then requests a fresh one. The
 * fresh response is emitted only when the request fails or when its cache-format JSON differs from
 * the cached text. The caller-owned cacheData holder carries that text from the cache read to the
 * comparison.
 */
package teller.flow

import app.bridge.NetworkClients
import app.sorting.TypeTransformLookup
import app.util.HandlerWrapper
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 缓存-请求-子流
inline fun limitAmountCacheFlow2(
    cacheKey: String,
    cacheData: Ref.ObjectRef<String>,
    params: String,
): Flow<CommonResult?> {
    return flow {
        // 读取缓存
        ScreenHelpers.readCachedString(cacheKey)?.apply {
            if (isNotEmpty()) {
                val result: CommonResult? = HandlerWrapper.getInstance().fromJsonType(this,
                    (object : TypeToken<QueryLimitAmountResp?>(){}).type) as CommonResult?
                cacheData.element = this
                emit(result!!)
            }
        }
        // 请求
        val result = (NetworkClients.apiClient.service as PayApiService).queryLimitAmountV2ByNew(TypeTransformLookup.categoryIdOf(params)) as CommonResult
        // 请求成功，更新缓存
        if (result.isSuccess){
            val resultByCacheFormat = HandlerWrapper.getInstance().gson
                .toJson(result, QueryLimitAmountResp::class.java)
            ScreenHelpers.cacheString(604800, cacheKey, resultByCacheFormat)
            // 新数据和上次数据不同，重置;数据相同，不需要更新
            if (resultByCacheFormat != cacheData.element){
                emit(result)
            }
        } else {
            emit(result)
        }
    }
}
