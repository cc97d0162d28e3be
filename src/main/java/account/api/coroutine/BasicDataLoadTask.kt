/*
 * Loads basic data into a SingleLiveData. It does nothing when offline. Otherwise it posts
 * LoadingState and runs BasicDataFlow on the IO dispatcher. Any thrown error goes to
 * ErrorResultEmitter, and each emitted result goes to BasicDataResultCollector.
 */
package account.api.coroutine

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult

import app.bundle.ErrorResultEmitter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BasicDataLoadTask(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String
) {
    suspend fun load() {
        // Returns before LoadingState is set, so an offline call leaves the LiveData untouched.
        if (NQEManager.isNetworkOffline()) {
            return
        }
        // Holds the cached response so an unchanged network response is not emitted again
        val lastValue = Ref.ObjectRef<String>()
        lastValue.element = ""
        // Set before the flow starts, so observers see loading ahead of any result.
        liveData.value = LoadingState
        flow<CommonResult> { BasicDataFlow(cacheKey, lastValue).collectTo(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorResultEmitter(liveData, null, 7) as suspend kotlinx.coroutines.flow.FlowCollector<CommonResult>.(Throwable) -> Unit)
            .collectLatest(BasicDataResultCollector(liveData))
    }
}
