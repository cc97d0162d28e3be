/*
 * Emits the mobile wallet type for a phone number into the calling flow: first the cached copy,
 * then the network response. The caller owns the flow and passes a Ref, so the cached text read
 * here is also visible to the caller after the call.
 */
package app.bundle

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder
import app.util.CacheStore
import util.PayApplication

suspend fun FlowCollector<QueryMobileWalletTypeByPhoneRsp?>.telecomOperatorByPhoneFlow(
    key: String,
    oldCacheString: Ref.ObjectRef<String>,
    phone: String,
) {
    // Cache first: emit the cached copy, then the network result unless it equals the cache
    val cache = ScreenHelpers.readCachedString(key)
    if (!TextUtils.isEmpty(cache)) {
        val cacheObj = PayApplication.get().fromJson<QueryMobileWalletTypeByPhoneRsp?>(
            cache,
            object : TypeToken<QueryMobileWalletTypeByPhoneRsp?>() {}.type
        )
        // Writing through the Ref keeps the cached text available for the comparison below and to
        // the caller.
        oldCacheString.element = cache!!
        emit(cacheObj!!)
    }
    val mobileWalletRlt =
        TellerApiHolder.apiClient.service.queryMobileWalletTypeByPhoneByNew(
            phone
        )
    if (mobileWalletRlt.isSuccess) {
        // A successful response is stored through CacheStore with lifetime argument 604800,
        // serialized with the explicit response class.
        CacheStore.get(BaseApplication.get()).put(
            604800,
            key,
            PayApplication.get().target
                .toJson(
                    mobileWalletRlt,
                    QueryMobileWalletTypeByPhoneRsp::class.java
                )
        )
        // The comparison serializes the response again without the class argument. An equal string
        // means no second emission.
        if (PayApplication.get().target.toJson(mobileWalletRlt) != oldCacheString.element) {
            emit(mobileWalletRlt)
        }
    } else {
        // Failed responses are always emitted and never written to the cache.
        emit(mobileWalletRlt)
    }
}
