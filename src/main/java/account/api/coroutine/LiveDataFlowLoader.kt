package account.api.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils as ErrorMessages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Offline returns before LoadingState, so observers get no update. Otherwise LoadingState comes
 * first, then each source-of-funds result (cached copy first, then a changed or failed network
 * result) as a SuccessResult, or an ErrorResult when the flow fails. [keyword] is the cache key.
 */
suspend fun SingleLiveData<Any?>.liveDataFlowLoader(keyword: String) {
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Holds the cached response so an unchanged network response is not emitted again
    val lastValue = Ref.ObjectRef<String>()
    lastValue.element = ""
    setValue(LoadingState)
    flow<CommonResult> { SourceOfFundsFlow(keyword, lastValue).collectTo(this) }
        .flowOn(Dispatchers.IO)
        .catch { throwable: Throwable ->
            // report the failure through the same live data
            setValue(ErrorResult(ErrorMessages.getErrorMessage(throwable)))
        }
        .collectLatest { setValue(SuccessResult(it)) }
}

/**
 * The liveDataFlowLoader load as a coroutine block for viewModelScope.launch. The last argument is the unused
 * completion of the compiled form.
 */
class LiveDataFlowLoader(private val liveData: SingleLiveData<*>, private val keyword: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (liveData as SingleLiveData<Any?>).liveDataFlowLoader(keyword)
    }
}
