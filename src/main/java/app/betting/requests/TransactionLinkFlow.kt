/*
 * Produces transaction-link results for loadBettingLink from a local cache and the teller service.
 * contentForBiller remembers what was already emitted from the cache. Successful network results
 * are written back to the cache; failed ones are not.
 */
package app.betting.requests

import android.text.TextUtils
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.betting.viewmodel.DepositTransactionLinkTypeToken
import com.galviza.jalrevo.teller.bean.TransactionLinkReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlinx.coroutines.flow.FlowCollector
import teller.api.TellerApiHolder
import kotlin.jvm.internal.Ref

// Emits the cached result first, then the network result when it differs from the cache.
internal suspend fun FlowCollector<Any?>.transactionLinkFlow(
    cacheKey: String,
    contentForBiller: Ref.ObjectRef<String>,
    linkItems: ArrayList<String>,
) {
    val cachedContent = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cachedContent)) {
        val cachedResult = HandlerWrapper.getInstance().fromJsonType(
            cachedContent,
            DepositTransactionLinkTypeToken().type,
        ) as CommonResult
        contentForBiller.element = cachedContent
        emit(cachedResult)
    }

    val result = (TellerApiHolder.apiClient.service as IApiTellerService)
        .queryTransactionLink(TransactionLinkReq(linkItems)) as CommonResult
    if (result.isSuccess) {
        // Only successes are stored, under cacheKey with 1209600 as the expiry argument, so a
        // failed call keeps the previous cached copy for the next load.
        CacheStore.getInstance(BaseApplication.get())
            .saveWithExpiry(
                1209600,
                cacheKey,
                (HandlerWrapper.getInstance().gson as Gson).toJson(result, CommonBeanResult::class.java),
            )
        if ((HandlerWrapper.getInstance().gson as Gson).toJson(result) != contentForBiller.element) {
            emit(result)
        }
    } else {
        // A failed result is always emitted, even after a cached one, so the observer ends on the
        // failure.
        emit(result)
    }
}
