/*
 * Emits the TV tips for an operator code: the cached response when present, then the network
 * response. Both branches share the caller's Ref holder, which is filled with the raw cached text
 * before that result is emitted. A successful network response is written back with lifetime
 * argument 86400, a seventh of the item-list and last-biller flows. It is emitted only when its
 * JSON differs from the stored text. A failure is always emitted and never cached.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.HandlerWrapper

internal fun TvItemTipsFlow(
    cacheKey: String,
    cacheResult: Ref.ObjectRef<String>,
    operatorCode: String
): Flow<CommonResult> {
    return flow {
        // Serve the cached response first, if there is one
        val result = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(result)) {
            val cacheData =
                HandlerWrapper.getInstance()
                    .fromJsonType(
                        result,
                        object : com.google.gson.reflect.TypeToken<TvItemTipsResp>() {}.getType()
                    ) as CommonResult?
            cacheResult.element = result!!
            emit(cacheData!!)
        }

        val netResult =
            (TellerApiHolder.apiClient.service as IApiTellerService).queryTvTipsByOperatorCode(
                operatorCode,
            )

        if (netResult.isSuccess) {
            val json = (HandlerWrapper.getInstance().gson as Gson)
                .toJson(netResult, TvItemTipsResp::class.java)
            ScreenHelpers.cacheString(86400, cacheKey, json)
            // Emit the network response only when it differs from the cached one
            if (json != cacheResult.element) {
                emit(netResult)
            }
        } else {
            emit(netResult)
        }
    }
}
