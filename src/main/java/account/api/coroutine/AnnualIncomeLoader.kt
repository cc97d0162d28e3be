/*
 * Loads a list result into a live-data holder: a locally cached JSON copy is emitted first, then
 * the network result. The holder goes to LoadingState, then gets one SuccessResult per emitted
 * value, or an ErrorResult on any exception from the flow body. The body runs on Dispatchers.IO,
 * while the collector that writes the holder runs in the caller's context. AnnualIncomeLoader
 * wraps the same load as a suspend block that takes a scope.
 */
package account.api.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import app.util.HandlerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import util.CommonUtils
import java.lang.reflect.Type

suspend fun annualIncomeLoader(liveData: SingleLiveData<in ResultState<*>>, cacheKey: String) {
    // When offline, the function returns before LoadingState is set, so the holder keeps its
    // previous state.
    if (NQEManager.isNetworkOffline()) return
    var incomeCache = ""
    liveData.setValue(LoadingState)
    flow<CommonResult> {
        // the cached copy goes out first; the fresh result only when it differs from it
        val cValue = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cValue)) {
            val type: Type = object : TypeToken<CommonListResultV2<IndustryList>>() {}.type
            val response = HandlerWrapper.getInstance().fromJsonType(cValue, type) as CommonResult?
            incomeCache = cValue!!
            emit(response!!)
        }
        // A null response ends the flow, so only the cached copy, if any, reaches the holder.
        val response = CommonUtils.getAccountService().queryIndustryBasicData(3) ?: return@flow
        if (response.isSuccess) {
            val cValue = (HandlerWrapper.getInstance().gson as Gson).toJson(response, CommonListResultV2::class.java)
            ScreenHelpers.cacheString(604800, cacheKey, cValue)
            // Equal text means the cache already showed this data, so no second SuccessResult is
            // posted. The cache is still rewritten above.
            if (cValue != incomeCache) {
                emit(response)
            }
        } else {
            // Unsuccessful results are not cached but are still emitted, so the holder gets a
            // SuccessResult wrapping them.
            emit(response)
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            liveData.setValue(ErrorResult(com.jalrevo.lib.apm.launchcounter.util.CommonUtils.getErrorMessage(it)))
        }
        .collectLatest {
            liveData.setValue(SuccessResult(it))
        }
}

/**
 * The annualIncomeLoader load as a coroutine block for viewModelScope.launch. The last argument is the unused
 * completion of the compiled form.
 */
class AnnualIncomeLoader(private val liveData: SingleLiveData<in ResultState<*>>, private val cacheKey: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the load runs in whatever context invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        annualIncomeLoader(liveData, cacheKey)
    }
}
