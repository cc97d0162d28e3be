package account.api.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Offline returns before LoadingState, so observers get no update. Otherwise LoadingState comes
 * first, then the response or an error DataResult.
 */
suspend fun SingleLiveData<Any?>.liveDataFlowLoader(keyword: String) {
    if (NQEManager.isNetworkOffline()) {
        return
    }
    var hashMapParams = ""
    setValue(LoadingState)
    flow {
        emit(
            SearchNextApi.liveDataCanUseSuspendCoroutine(
                keyword,
                hashMapParams
            )
        )
    }
        .flowOn(Dispatchers.IO)
        .catch { throwable: Throwable ->
            // report the failure through the same live data
            val responseThrowable = ErrorTransformUtils.parseException(throwable)
            // catch covers only upstream failures. An exception thrown by setValue while
            // collecting never becomes a DataResult.
            setValue(
                DataResult(
                    null,
                    responseThrowable.message
                )
            )
        }
        .collectLatest { setValue(it) }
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
