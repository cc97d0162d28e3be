/*
 * Emits betting amount items into the collector, first from a cached JSON string when one exists
 * and then from the teller service. The cached text is stored in the shared reference so that a
 * successful fresh response serializing to the same text is not emitted a second time; failed
 * responses are always emitted and never cached.
 */
package app.betting.requests

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.HandlerWrapper

suspend fun FlowCollector<CommonResult>.bettingAmountItemsFlow(cacheKey: String,
                                                                  lastCacheDataKeyInfo: Ref.ObjectRef<String>,
                                                                  oneTag: String,
                                                                  twoTag: String) {
    val cache = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cache)) {
        val type: Type = object : TypeToken<CommonBeanResult<ArrayList<*>?>?>() {}.type
        val cacheResult = HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonResult
        // Recorded before emitting so the comparison after the network call can see the cached
        // text.
        lastCacheDataKeyInfo.element = cache!!
        emit(cacheResult)
    }

    val result =
        (TellerApiHolder.instance.service as IApiTellerService).queryBettingAmountItemNew(oneTag, twoTag) as CommonResult
    if (result.isSuccess) {
        val data = (HandlerWrapper.getInstance().gson as Gson).toJson(result, CommonListResultV2::class.java)
        // Successful responses are cached with a lifetime argument of 604800 (7 × 24 × 60 × 60).
        ScreenHelpers.cacheString(7 * 24 * 60 * 60, cacheKey, data)
        if (data != lastCacheDataKeyInfo.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}
