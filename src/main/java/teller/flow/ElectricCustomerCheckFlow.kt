/*
 * Builds a cold flow that checks whether a customer ID is registered for an electricity biller,
 * and emits at most two results: a cached answer, then a network answer. The flow fills the
 * caller's Ref holder with the raw cached text so that the later comparison can tell whether the
 * fresh response adds anything. A successful network answer is serialized and written back to the
 * cache. A failed one is emitted but never cached, so the old entry stays.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CheckAccountStatusReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.galviza.jalrevo.teller.bean.resp.QueryElectricCustomerIdIsExitBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.HandlerWrapper

internal fun ElectricCustomerCheckFlow(
    cacheKey: String,
    cacheResult: Ref.ObjectRef<String>,
    billerId: String?,
    billerName: String?,
    customerId: String,
    itemId: String?,
    paymentItemType: String?,
): Flow<CommonResult> {
    return flow {
        // Serve the cached response first, if there is one
        val result = ScreenHelpers.readCachedString(cacheKey)
        // An absent or empty cache entry skips this block and leaves the holder at whatever the
        // caller set, so the fresh answer is compared against that value instead.
        if (!TextUtils.isEmpty(result)) {
            val cacheData =
                HandlerWrapper.getInstance()
                    .fromJsonType(
                        result,
                        object :
                            com.google.gson.reflect.TypeToken<CommonBeanResult<QueryElectricCustomerIdIsExitBean?>>() {}.getType()
                    ) as CommonResult?
            cacheResult.element = result!!
            emit(cacheData!!)
        }

        // Null biller, item and category values are sent as empty strings, while customerId is
        // always non-null.
        val request = CheckAccountStatusReq().apply {
            this.billerId = billerId ?: ""
            this.billerName = billerName ?: ""
            this.customerId = customerId
            this.itemId = itemId ?: ""
            this.paymentItemType = paymentItemType ?: ""
        }

        val netResult =
            (TellerApiHolder.apiClient.service as IApiTellerService)
                .queryElectricCustomerIdInBeneficiaries(
                    request,
                )

        if (netResult.isSuccess) {
            val json = (HandlerWrapper.getInstance().gson as Gson)
                .toJson(netResult, CommonBeanResult::class.java)
            // Stored under the same key with 86400 as the lifetime argument; the JSON written here
            // is the text the next call compares against.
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
