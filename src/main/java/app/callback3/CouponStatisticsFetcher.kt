/*
 * Streams coupon statistics to a flow collector from a locally cached JSON string first and a
 * network query second. The cached text is parsed, recorded in the caller's cachedJson holder and
 * emitted. A successful network result is written back to CacheStore and compared with that
 * holder, so the holder is the one piece of state shared with the caller.
 */
package app.callback3

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.QueryCouponStatisticsReq
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Emits the cached response first (if any), then the network response unless it equals the cached one.
suspend fun FlowCollector<CommonResult?>.fetchCouponStatistics(
    cacheKey: String,
    cachedJson: Ref.ObjectRef<String>,
    request: QueryCouponStatisticsReq,
) {
    val cache =
        ScreenHelpers.readCachedString(cacheKey)
    // An empty or null cache skips straight to the network, leaving cachedJson as the caller set
    // it.
    if (!TextUtils.isEmpty(cache)) {
        val type =
            object : TypeToken<QueryUserCouponsRsp>() {}.type

        val cacheRsp = HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonResult

        cachedJson.element = cache!!

        emit(cacheRsp)

    }

    val result = (ApiServiceHolder.service as PayApiService).queryCouponStatisticsByNew(request)
    if (result != null && result.isSuccess()) {
        CacheStore.getInstance(BaseApplication.get()).put(
            60,
            cacheKey,
            (HandlerWrapper.getInstance().gson as Gson)
                .toJson(
                    result,
                    QueryUserCouponsRsp::class.java
                )
        )
        // The cached text was written with QueryUserCouponsRsp as the declared type, while this
        // call serializes by the runtime type; equal text means no second emission.
        if ((HandlerWrapper.getInstance().gson as Gson)
                .toJson(result) != cachedJson.element
        ) {
            emit(result)
        }
    } else {
        // Failed or null results are emitted without being cached.
        emit(result)
    }

}
