package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Does nothing while the network is offline; otherwise posts the loading state to
 * [liveData] and collects a flow built on the IO dispatcher into it.
 */
suspend inline fun loadWithNetworkCheck(liveData: SingleLiveData<Any?>, value: String) {
    // Only an explicit true result skips loading; any other result, including null, goes on to
    // post loading.
    if (NQEManager.isNetworkOffline() == true) return
    val errorMsg = ""
    // Loading is posted before collecting, so observers see it first; a caught error is posted as
    // the value.
    liveData.setValue(LoadingState)
    flow {
        emit(value)
    }
        .flowOn(Dispatchers.IO)
        .catch { liveData.setValue(it) }
        .collectLatest { liveData.setValue(it) }
}

/**
 * Loads the home list of recent bank recipients into [liveData]: nothing while offline, otherwise
 * the loading state, then the cached list and the fresh one (when it differs) as results, or the
 * message of a failure. The last argument is the unused completion of the compiled form.
 */
class LoadWithNetworkCheck(
    private val liveData: SingleLiveData<Any>,
    private val cacheKey: String,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        if (NQEManager.isNetworkOffline() == true) return Unit
        val lastQuery = Ref.ObjectRef<String>()
        lastQuery.element = ""
        liveData.setValue(LoadingState)
        flow<CommonResult> { HomeBankRecentRecipientsFlow(cacheKey, lastQuery) }
            .flowOn(Dispatchers.IO)
            .catch { error -> liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(error))) }
            .collectLatest { result -> liveData.setValue(SuccessResult(result)) }
        return Unit
    }
}
