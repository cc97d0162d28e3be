/*
 * Fetches the withdrawal bank account cache-first and reports the results through a
 * SingleLiveData. After posting LoadingState, a flow on the IO dispatcher emits any cached
 * WithdrawBankAccRsp, then the fresh response. A successful response is cached for seven days and
 * emitted only when its JSON differs from the cached string. Errors go to ErrorPostCoroutine and
 * each emitted value goes to CommonResultForwarder.
 */
package app.network.requests

import android.text.TextUtils
import app.betting.requests.ErrorPostCoroutine
import app.bridge.NetworkClients
import app.util.CacheStore
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.WithdrawBankAccRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

suspend fun withdrawBankAccLauncher(liveData: SingleLiveData<in ResultState<*>>, str: String) {
    // When offline the function returns before posting LoadingState, leaving the live data
    // unchanged.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Raw cached JSON used for the later comparison; it stays empty without a cache, so the fresh
    // response is then always emitted.
    var obj = ""
    liveData.setValue(LoadingState)
    val flowOn =
        flow<WithdrawBankAccRsp> {
            // Serve the cached response first, if there is one
            val cache = ScreenHelpers.readCachedString(str)
            val str2: String?
            if (!TextUtils.isEmpty(cache)) {
                val cachedResult = HandlerWrapper.getInstance().fromJsonType(
                    cache,
                    object : TypeToken<WithdrawBankAccRsp>() {}.type
                ) as WithdrawBankAccRsp?
                obj = cache!!
                // A cache string that parses to null throws here, and the catch handler below
                // receives the exception.
                emit(cachedResult!!)
            }
            val commonResultResponse =
                NetworkClients.apiClient.accountService
                    .queryWithdrawBankAccountByNew()
            if (commonResultResponse.isSuccess()) {
                val companion = CacheStore.getInstance(BaseApplication.get())
                val i: Int
                str2 = str
                // Cache lifetime: 7 days, in seconds
                i = 60 * 60 * 24 * 7
                val target = HandlerWrapper.getInstance().target as Gson
                val withdrawBankAccRsp = WithdrawBankAccRsp::class.java
                // Writes the serialized response under key str with a lifetime of 60*60*24*7 =
                // 604800 seconds.
                companion.put(
                    i,
                    str2,
                    target.toJson(
                        commonResultResponse,
                        withdrawBankAccRsp
                    )
                )
                // Emit the fresh response only if it differs from the cached one
                if (!target.toJson(commonResultResponse)
                        .equals(obj)
                ) {
                    emit(commonResultResponse)
                }
            } else {
                // A failed response is emitted without being cached, so the forwarder can report
                // it.
                emit(commonResultResponse)
            }
        }.flowOn(Dispatchers.IO)
    val errorPostCoroutine = ErrorPostCoroutine(liveData, null, 3)
    // Exceptions from the cache read, the network call or parsing are routed to ErrorPostCoroutine
    // with the live data.
    val exceptionTransparent = flowOn.catch(
        errorPostCoroutine as suspend FlowCollector<WithdrawBankAccRsp>.(Throwable) -> Unit
    )
    val forwarder = CommonResultForwarder(liveData, null) as suspend (WithdrawBankAccRsp) -> Unit
    // Both the cached and the fresh emission reach the forwarder, so the live data may receive two
    // results.
    exceptionTransparent.collect { forwarder(it) }
}

/**
 * The withdrawBankAccLauncher request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class WithdrawBankAccLauncher(private val liveData: SingleLiveData<in ResultState<*>>, private val str: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = withdrawBankAccLauncher(liveData, str)
}
