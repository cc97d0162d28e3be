/*
 * Emits the customer's last-biller lookup as a cached result, when one is stored, followed by the
 * network result. The cached text is parsed as QueryLastBillerRsp, and its raw form goes into the
 * caller's Ref before the emit; the network branch then reads it back. A successful response is
 * re-serialized with the same class and stored with lifetime argument 86400 * 7 = 604800. It is
 * emitted only if the text changed. An unsuccessful one is emitted without touching the cache.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.HandlerWrapper

internal fun LastBillerFlow(
    cacheKey: String,
    cacheResult: Ref.ObjectRef<String>,
    customerId: String
): Flow<CommonResult> {
    return flow {
        // Serve the cached response first, if there is one
        val result = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(result)) {
            val cacheData =
                HandlerWrapper.getInstance()
                    .fromJsonType(
                        result,
                        object : com.google.gson.reflect.TypeToken<QueryLastBillerRsp>() {}.getType()
                    ) as CommonResult?
            cacheResult.element = result!!
            emit(cacheData!!)
        }

        val netResult =
            (TellerApiHolder.apiClient.service as IApiTellerService).queryLastBillerByNew(
                QueryLastBillerReq(
                    customerId
                )
            )

        if (netResult.isSuccess) {
            val json = (HandlerWrapper.getInstance().gson as Gson)
                .toJson(netResult, QueryLastBillerRsp::class.java)
            ScreenHelpers.cacheString(86400 * 7, cacheKey, json)
            // Emit the network response only when it differs from the cached one
            if (json != cacheResult.element) {
                emit(netResult)
            }
        } else {
            // Failed answers skip the comparison, so an error still reaches collectors after
            // cached data.
            emit(netResult)
        }
    }
}
