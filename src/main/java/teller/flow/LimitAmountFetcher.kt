/*
 * Emits limit-amount results in cache-then-network order: first a QueryLimitAmountResp parsed from
 * the string cached under key, then the response of queryLimitAmountV2ByNew. A successful response
 * is re-serialized with Gson, cached under key and emitted only if its JSON differs from the
 * cached text stored in elecTipsKey. A failed response is emitted directly without caching.
 */
package teller.flow

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.network.PayApiService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.bridge.NetworkClients as ApiServiceHolder
import app.sorting.TypeTransformLookup
import app.util.HandlerWrapper

class LimitAmountFetcher(
    private val key: String,
    private val elecTipsKey: Ref.ObjectRef<String>,
    private val operatorCode: String,
) {

    // Emits the cached result first, then the fresh one only if it differs from the cache
    suspend fun fetchLimitAmount(
        flow: FlowCollector<CommonResult>
    ) {

        var reqTime: String
        val tipsCsv = ScreenHelpers.readCachedString(key)


        if (!TextUtils.isEmpty(tipsCsv)) {

            val type = object : TypeToken<QueryLimitAmountResp>() {}.type

            val result = HandlerWrapper.getInstance().fromJsonType(tipsCsv, type) as CommonResult?

            reqTime = tipsCsv!!
            elecTipsKey.element = reqTime

            flow.emit(result!!)

        }

        val currValue = ApiServiceHolder.apiClient

        val service = currValue.service as PayApiService


        // The request argument is the value TypeTransformLookup.categoryIdOf returns for
        // operatorCode, not operatorCode itself.
        val currTime = TypeTransformLookup.categoryIdOf(operatorCode)
        val result: CommonResult = service.queryLimitAmountV2ByNew(currTime) as CommonResult

        if (result.isSuccess) {
            val transformer = HandlerWrapper.getInstance()
            val gson = transformer.target as Gson

            reqTime = gson.toJson(result, QueryLimitAmountResp::class.java)

            ScreenHelpers.cacheString(604800, key, reqTime)

            // When no cache entry existed, elecTipsKey still holds what the caller set, so the
            // fresh result is emitted unless its JSON equals that value.
            if (reqTime != elecTipsKey.element) {
                flow.emit(result)
            }
        } else {
            flow.emit(result)
        }
    }
}
