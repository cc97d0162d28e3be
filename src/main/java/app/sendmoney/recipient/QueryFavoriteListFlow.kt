/*
 * Builds a flow for favorite recipients: it emits any cached list parsed from JSON, then calls the
 * service, saves each successful response under the cache key and emits it only when its JSON
 * differs from the cached text. A failed response is emitted without touching the cache, and
 * cacheRef links the cache read to that final comparison.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow

// Emits the cached result first, then the network result unless it matches the cache.
internal fun queryFavoriteListFlow(
    cacheKey: String,
    cacheRef: Ref.ObjectRef<String?>,
    request: com.galviza.jalrevo.core.bean.req.CommonListReq,
) = flow<com.galviza.jalrevo.core.bean.CommonResult> {
    val cacheJson = ScreenHelpers.readCachedString(cacheKey)
    if (!android.text.TextUtils.isEmpty(cacheJson)) {
        val type = object : com.google.gson.reflect.TypeToken<com.galviza.jalrevo.core.bean.CommonListResult<com.galviza.jalrevo.send_money.bean.RecipientBeanV2>?>() {}.type
        val cached = app.util.HandlerWrapper.getInstance().fromJsonType(cacheJson, type) as com.galviza.jalrevo.core.bean.CommonResult?
        cacheRef.element = cacheJson!!
        emit(cached!!)
    }

    val result = SendMoneyApis.service.queryToJalreVoFavoriteRecipients(request)
    if (result.isSuccess) {
        val json = (HandlerWrapper.getInstance().gson as Gson).toJson(result, com.galviza.jalrevo.core.bean.CommonListResult::class.java)
        // Cached for one day.
        ScreenHelpers.cacheString(86400, cacheKey, json)
        // Example: cached text equal to the new JSON means the caller already has this list, so
        // nothing more is emitted.
        if (json != cacheRef.element) {
            emit(result)
        }
    } else {
        emit(result)
    }
}
