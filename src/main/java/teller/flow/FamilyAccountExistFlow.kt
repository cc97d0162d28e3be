/*
 * Checks whether a customer id is already among a biller's beneficiaries. It emits a cached answer
 * first and the network answer after it. It runs as a flow body, and cachedValue is shared with
 * the caller to hold the JSON read here, so an identical network result is not emitted twice.
 */
package teller.flow

import android.text.TextUtils
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CheckAccountStatusReq
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response first, then loads from the network, caches the result
 * and emits it again only if it differs from the cached JSON.
 */
internal suspend fun FlowCollector<CommonResult>.FamilyAccountExistFlow(
    cacheKey: String,
    cachedValue: Ref.ObjectRef<String?>,
    categoryId: String,
    billerId: String?,
    billerName: String?,
    customerId: String?
) {
    val cache = ScreenHelpers.readCachedString(cacheKey)
    // An empty or missing entry skips the cached emit, and cachedValue keeps whatever the caller
    // set.
    if (!TextUtils.isEmpty(cache)) {
        val type = object : TypeToken<QueryCustomerIdIsExitResp>() {}.getType()
        val typed =
            HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonResult
        cachedValue.element = cache
        emit(typed)
    }
    val response =
        (TellerApiHolder.apiClient.service as IApiTellerService)
            .queryCustomerIdInBeneficiaries(CheckAccountStatusReq().apply {
                this.categoryId = categoryId
                // Null biller id, name and customer id are sent as empty strings.
                this.billerId = billerId ?: ""
                this.billerName = billerName ?: ""
                this.customerId = customerId ?: ""
            })
    if (response.isSuccess) {
        val json =
            (HandlerWrapper.getInstance()
                .target as Gson).toJson(response, QueryCustomerIdIsExitResp::class.java)
        // Only a successful answer replaces the cache, so an error keeps the earlier entry for the
        // next call.
        ScreenHelpers.cacheString(604800, cacheKey, json)
        // If the cached JSON and the fresh JSON are equal strings, the collector sees only the
        // cached copy.
        if (json != cachedValue.element) {
            emit(response)
        }
        return
    }
    // Failures are emitted as they come, after any cached emit, and are not cached.
    emit(response)
}
