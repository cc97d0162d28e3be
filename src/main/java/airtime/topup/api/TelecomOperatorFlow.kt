/*
 * Builds a cold flow that reports the mobile wallet type for a phone number, with the cached
 * answer first and the network answer second. A non-empty cached JSON string is parsed and
 * emitted, and its text is kept in the caller-owned lastCachedJson. A successful network response
 * is written back to the cache and emitted only when its JSON differs from that text. A failed one
 * is emitted without caching.
 */
package airtime.topup.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref
import app.util.CacheStore
import app.util.HandlerWrapper
import teller.api.TellerApiHolder

fun telecomOperatorFlow(
    cacheKey: String,
    lastCachedJson: Ref.ObjectRef<String>,
    phone: String
): Flow<CommonResult> = flow {
    // Emit the cached response first, if there is one
    val cached = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cached)) {
        val result = HandlerWrapper.getInstance()
            .fromJsonType(cached, object : TypeToken<QueryMobileWalletTypeByPhoneRsp>() {}.getType()
        ) as CommonResult
        lastCachedJson.element = cached
        emit(result)
    }
    val service = TellerApiHolder.apiClient.service as IApiTellerService
    val result = service.queryMobileWalletTypeByPhoneByNew(phone)
    if (result.isSuccess) {
        val cache = CacheStore.get(BaseApplication.get())
        cache.put(
            604800,
            cacheKey,
            (HandlerWrapper.getInstance().target as Gson).toJson(
                result,
                QueryMobileWalletTypeByPhoneRsp::class.java
            )
        )
        // Only emit the fresh response when it differs from the cached one
        if ((HandlerWrapper.getInstance().target as Gson).toJson(result) != lastCachedJson.element) {
            emit(result)
        }
    } else {
        // Failed results are always emitted, so a collector can receive a cached success followed
        // by an error result.
        emit(result)
    }
}
