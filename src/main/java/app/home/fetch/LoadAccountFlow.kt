/*
 * Loads balance history into a SingleLiveData. It posts LoadingState, runs queryBalanceFlow on the
 * IO dispatcher, and wraps each emitted AccountFlowBean in SuccessResult. Any thrown error becomes
 * ErrorResult. LoadAccountFlow wraps the same call as a suspend block.
 */
package app.home.fetch

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ErrorResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * 余額流水數據加載實現
 */
suspend fun loadAccountFlow(
    liveData: SingleLiveData<in ResultState<*>>,
    key: String,
    params: AccountFlowReq,
) {
    // When offline, nothing is posted at all, not even LoadingState, so observers keep their
    // previous state.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val responseJsonStr = Ref.ObjectRef<String>()
    // Starting empty means that, without a cache entry, queryBalanceFlow treats the first
    // successful reply as new and emits it.
    responseJsonStr.element = ""
    liveData.setValue(LoadingState)
    flow {
        queryBalanceFlow(this, key, responseJsonStr, params)
    }.flowOn(Dispatchers.IO)
        .catch {
            // This also catches a failure that comes after a cached value was posted, so the
            // cached SuccessResult is replaced by ErrorResult.
            liveData.setValue(ErrorResult(CommonUtils.getErrorMessage(it)))
        }
        .collectLatest {
            // This can fire twice per load: once for the cached copy and once for a changed
            // network reply.
            liveData.setValue(SuccessResult(it))
        }
}

/**
 * The account flow load as a suspend block; the completion argument of the compiled form is unused.
 */
class LoadAccountFlow(private val liveData: SingleLiveData<in ResultState<*>>, private val key: String, completion: Continuation<Any?>?, private val params: AccountFlowReq) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadAccountFlow(liveData, key, params)
}
