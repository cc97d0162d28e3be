/*
 * Loads the data bundle tips for an operator code and reports them through a SingleLiveData. It
 * follows the same sequence as the category load: LoadingState, then one SuccessResult per emitted
 * value, or an ErrorResult on any exception. The result is a single DataBundleExtraItemInfo inside
 * a CommonBeanResult, and it is cached with a lifetime argument of 3600.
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
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import teller.api.TellerApiHolder
import util.PayApplication
import kotlin.coroutines.Continuation

suspend fun fetchTips(
    queryTipsResultLiveData: SingleLiveData<in ResultState<*>>,
    key: String,
    operatorCode: String,
) {
    // When offline, no LoadingState is posted and no request is made.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    var oldCacheString = ""
    queryTipsResultLiveData.value = LoadingState
    flow {
        // Cache first: emit the cached copy, then the network result unless it equals the cache
        val cache = ScreenHelpers.readCachedString(key)
        if (!TextUtils.isEmpty(cache)) {
            // A cached value that parses to null makes cacheObj!! throw. The catch then reports an
            // ErrorResult, and no network result follows.
            val cacheObj = PayApplication.get().fromJson<CommonBeanResult<DataBundleExtraItemInfo>?>(
                cache,
                object : TypeToken<CommonBeanResult<DataBundleExtraItemInfo>?>() {}.type
            )
            oldCacheString = cache!!
            emit(cacheObj!!)
        }
        val result =
            TellerApiHolder.apiClient.service.queryTipsByOperatorCode(
                operatorCode
            )
        if (result.isSuccess) {
            // The response is serialized with the raw CommonBeanResult class. That same string is
            // both stored and compared with the cached text below.
            val cacheString = PayApplication.get().target
                .toJson(
                    result,
                    CommonBeanResult::class.java
                )
            ScreenHelpers.cacheString(3600, key, cacheString)
            // An unchanged response is not emitted again, so observers get a single SuccessResult
            // from the cache. A changed response produces a second SuccessResult.
            if (cacheString != oldCacheString) emit(result)
        } else {
            // Failures skip the cache write and go straight to the collector as a SuccessResult
            // wrapping the failed result.
            emit(result)
        }
    }.flowOn(Dispatchers.IO)
        .catch { e: Throwable -> queryTipsResultLiveData.value = ErrorResult(CommonUtils.getErrorMessage(e)) }
        .collectLatest { queryTipsResultLiveData.value = SuccessResult(it) }
}

/**
 * The tips load as a suspend block; the completion argument of the compiled form is unused.
 */
class FetchTipsLambda(private val liveData: SingleLiveData<in ResultState<*>>, private val key: String, completion: Continuation<Any?>?, private val operatorCode: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchTips(liveData, key, operatorCode)
}
