/*
 * Emits a biller's electricity payment items, first from the cache if an entry exists, then from
 * the network. The raw cached text is kept in the caller's Ref holder, set before the cached item
 * is emitted, so the fresh response can be compared with it. A successful response is cached with
 * lifetime argument 86400 * 7 = 604800 and emitted only when its JSON differs. A failure is always
 * emitted and leaves the cache untouched.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.HandlerWrapper

internal fun ElectricityItemListFlow(
    cacheKey: String,
    cacheResult: Ref.ObjectRef<String>,
    billerId: String
): Flow<CommonResult> {
    return flow {
        // Serve the cached response first, if there is one
        val result = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(result)) {
            val cacheData =
                HandlerWrapper.getInstance()
                    .fromJsonType(
                        result,
                        object : com.google.gson.reflect.TypeToken<PaymentItemListRsp>() {}.getType()
                    ) as CommonResult?
            cacheResult.element = result!!
            emit(cacheData!!)
        }

        val netResult =
            (TellerApiHolder.apiClient.service as IApiTellerService).getElectricityItemListByBillerId(
                billerId,
            )

        if (netResult.isSuccess) {
            val json = (HandlerWrapper.getInstance().gson as Gson)
                .toJson(netResult, PaymentItemListRsp::class.java)
            ScreenHelpers.cacheString(86400 * 7, cacheKey, json)
            // Emit the network response only when it differs from the cached one
            if (json != cacheResult.element) {
                emit(netResult)
            }
        } else {
            emit(netResult)
        }
    }
}
