/*
 * Loads the transaction filter into a LiveData, showing a cached copy first and then the network
 * reply. The loader publishes LoadingState, emits any cached value, calls the pay API on the IO
 * dispatcher, refreshes the cache on success and emits the reply unless it matches the cached
 * text. Any thrown error becomes ErrorResult. TransactionFilterLoader wraps the call as a suspend
 * block for launchers.
 */
package app.home.fetch

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.network.PayApiService
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.bridge.NetworkClients as ApiServiceHolder
import app.util.CacheStore
import app.util.HandlerWrapper
import kotlin.coroutines.Continuation

internal suspend fun transactionFilterLoader(liveData : MutableLiveData<ResultState<CommonBeanResult<TransactionFilterResp>>>, cacheKey : String) {
    // When offline the LiveData is left untouched, not even set to loading.
    if (NQEManager.isNetworkOffline()) return
    var cacheJson = ""
    // setValue is LiveData's main-thread setter, so the caller must run on the main thread; the
    // collect below also sets values in the caller's context.
    liveData.setValue(LoadingState)
    flow<CommonBeanResult<TransactionFilterResp>> {
        val cache = com.horcrux.svg.ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cache)) {
            val type: Type = object : TypeToken<CommonBeanResult<TransactionFilterResp>>() {}.type
            // A cache string that parses to null makes cached!! throw, and the catch below turns
            // that into ErrorResult.
            val cached = HandlerWrapper.getInstance().fromJson(cache, type) as CommonBeanResult<TransactionFilterResp>?
            cacheJson = cache!!
            emit(cached!!)
        }
        val apiPayService = ApiServiceHolder.instance.payApiService as PayApiService
        // A reply without a body fails here and reaches the catch below like any other error.
        val result = apiPayService.getTransactionFilter()!!
        if (result.isSuccess) {
            // Only successful replies are stored under cacheKey; failed replies are still emitted
            // but never cached.
            CacheStore.get(BaseApplication.get()).put(604800, cacheKey, (HandlerWrapper.getInstance().gson as Gson).toJson(result, CommonBeanResult::class.java))
            val jsonStr = (HandlerWrapper.getInstance().gson as Gson).toJson(result)
            // This avoids a second identical update when the fresh reply serializes to the same
            // text that was read from the cache.
            if (jsonStr != cacheJson) {
                emit(result)
            }
        } else {
            emit(result)
        }
    }.flowOn(Dispatchers.IO).catch { liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(it))) }.collectLatest { liveData.setValue(SuccessResult(it)) }
}

/**
 * The transactionFilterLoader request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TransactionFilterLoader(private val liveData: MutableLiveData<ResultState<CommonBeanResult<TransactionFilterResp>>>, private val cacheKey: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = transactionFilterLoader(liveData, cacheKey)
}
