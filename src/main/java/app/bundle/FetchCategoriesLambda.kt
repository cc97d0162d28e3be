/*
 * Loads the data bundle categories for an operator code and reports each step through a
 * SingleLiveData. The live data gets LoadingState first, then a SuccessResult for every value the
 * flow emits, or an ErrorResult if anything in the flow throws. The flow body runs on
 * Dispatchers.IO, while the catch and collect blocks that set the live data run in the caller's
 * coroutine. FetchCategoriesLambda only forwards its fields to fetchCategories.
 */
package app.bundle

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import teller.api.TellerApiHolder
import util.PayApplication
import kotlin.coroutines.Continuation

suspend fun fetchCategories(
    queryCategoriesResultLiveData: SingleLiveData<in ResultState<*>>,
    key: String,
    operatorCode: String,
) {
    // When the network is offline the function returns before touching the live data, so observers
    // keep whatever state they had.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // This variable is captured by the flow body. It holds the raw cached text so the JSON of a
    // fresh response can be compared with it.
    var oldCacheString = ""
    queryCategoriesResultLiveData.value = LoadingState
    flow {
        // Cache first: emit the cached copy, then the network result unless it equals the cache
        val cache = ScreenHelpers.readCachedString(key)
        if (!TextUtils.isEmpty(cache)) {
            // The non-empty check makes cache!! hold. If the stored JSON parses to null,
            // cacheObj!! throws, the catch turns that into an ErrorResult, and the network request
            // is never made.
            val cacheObj = PayApplication.get().fromJson<CommonBeanResult<List<DataBundleWalletCategoryBean?>>?>(
                cache,
                object : TypeToken<CommonBeanResult<List<DataBundleWalletCategoryBean>?>?>() {}.type
            )
            oldCacheString = cache!!
            emit(cacheObj!!)
        }
        val catResult =
            TellerApiHolder.apiClient.service.queryCategoryByOperatorCode(
                operatorCode
            )
        // Only a successful response is serialized and written back under key. A failed response
        // is emitted, so it still reaches the live data wrapped in SuccessResult, and observers
        // must check isSuccess themselves.
        if (catResult.isSuccess) {
            val catCacheString = PayApplication.get().target
                .toJson(
                    catResult,
                    DataBundleListByCategoryIdResp::class.java
                )
            ScreenHelpers.cacheString(604800, key, catCacheString)
            // If the fresh JSON matches the cached text character for character, nothing more is
            // emitted, and the live data keeps the SuccessResult built from the cache.
            if (catCacheString != oldCacheString) emit(catResult)
        } else {
            emit(catResult)
        }
    }.flowOn(Dispatchers.IO)
        .catch { e: Throwable ->
            queryCategoriesResultLiveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
        }.collectLatest {
            queryCategoriesResultLiveData.value = SuccessResult(it)
        }
}

/**
 * The category load as a suspend block; the completion argument of the compiled form is unused.
 */
class FetchCategoriesLambda(private val liveData: SingleLiveData<in ResultState<*>>, private val key: String, completion: Continuation<Any?>?, private val operatorCode: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchCategories(liveData, key, operatorCode)
}
