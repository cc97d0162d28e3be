/*
 * Builds a flow that emits any cached recipient list first, then queries every recipient from the
 * service and stores each successful response under the same key as JSON. The shared cacheRef
 * carries the raw cached JSON into the later comparison, so its caller must start it with a value
 * that cannot match.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow

// Emits the cached result first, then the network result unless it matches the cache.
internal fun queryAllRecipientsFlow(
    cacheKey: String,
    cacheRef: Ref.ObjectRef<String?>,
    request: com.galviza.jalrevo.send_money.bean.req.ToJalreVoBeneficiaryReq,
) = flow<com.galviza.jalrevo.core.bean.CommonResult> {
    val cacheJson = ScreenHelpers.readCachedString(cacheKey)
    if (!android.text.TextUtils.isEmpty(cacheJson)) {
        val type = object : com.google.gson.reflect.TypeToken<com.galviza.jalrevo.core.bean.CommonListResult<com.galviza.jalrevo.send_money.bean.RecipientBeanV2>?>() {}.type
        val cached = app.util.HandlerWrapper.getInstance().fromJsonType(cacheJson, type) as com.galviza.jalrevo.core.bean.CommonResult?
        cacheRef.element = cacheJson!!
        emit(cached!!)
    }

    val result = SendMoneyApis.service.queryToJalreVoAllRecipients(request)
    if (result.isSuccess) {
        val json = (HandlerWrapper.getInstance().gson as Gson).toJson(result, com.galviza.jalrevo.core.bean.CommonListResult::class.java)
        // Cached for one day.
        ScreenHelpers.cacheString(86400, cacheKey, json)
        // Identical data serializes to the same string as the stored cache, so an unchanged list
        // is not emitted twice.
        if (json != cacheRef.element) {
            emit(result)
        }
    } else {
        // A failed result is always emitted and never written to the cache, so the last good list
        // stays stored.
        emit(result)
    }
}
