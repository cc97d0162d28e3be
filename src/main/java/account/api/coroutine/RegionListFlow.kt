/*
 * Emits the country region list for countryCode, first from a string cache and then from the
 * account service. A non-empty cached JSON string is parsed as a region list, emitted and stored
 * in lastValue. The network response, if not null, is either a success, which is serialised,
 * cached under cacheKey and emitted only when its JSON differs from the stored string, or a
 * failure, which is emitted as is.
 */
package account.api.coroutine

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult

import util.CommonUtils
import app.util.HandlerWrapper
import com.horcrux.svg.ScreenHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RegionListFlow(
    private val cacheKey: String,
    private val lastValue: Ref.ObjectRef<String>,
    private val countryCode: String,
) {
    suspend fun collectTo(emitter: FlowCollector<CommonResult>) {
        // Emit the cached response first, if there is one
        val cacheValue = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cacheValue)) {
            // Parsed with the full generic type so the region list items are typed and not left as
            // raw maps.
            val cacheResult = HandlerWrapper.getInstance().fromJsonType(cacheValue, object : TypeToken<CommonListResultV2<CountryRegionList>>() {}.type)
                    as CommonResult?
            lastValue.element = cacheValue!!
            // A parse that yields null throws here, and that error reaches the load task's catch.
            emitter.emit(cacheResult!!)
        }
        // The service is fetched after the cached emission, so cached data is shown even if the
        // network part then fails.
        val accountService = CommonUtils.getAccountService()
        // The network query runs whether or not a cached value was emitted.
        // A response without a body emits nothing more.
        val result = accountService.getCountryRegionListMvvm(countryCode) ?: return
        if (result.isSuccess) {
            // The JSON comparison against lastValue is plain string equality.
            val value = (HandlerWrapper.getInstance().target as Gson).toJson(
                result,
                CommonListResultV2::class.java
            )
            // The cache entry is replaced on every success.
            ScreenHelpers.cacheString(604800, cacheKey, value)
            if (value != lastValue.element) {
                emitter.emit(result)
            }
        } else {
            // Failure results always reach the collector, whether or not a cached value was shown.
            emitter.emit(result)
        }
    }
}
