/*
 * Loads the region list for code into a SingleLiveData. When offline it returns without posting
 * anything. Otherwise it sets LoadingState and runs RegionListFlow with key and code on the IO
 * dispatcher. Errors go to ErrorResultEmitter with 9, and results go to RegionListResultCollector.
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

class RegionListLoadTask(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val key: String,
    private val code: String
) {
    suspend fun load() {
        // Checked first, so an offline call never reaches LoadingState or the flow.
        if (NQEManager.isNetworkOffline()) {
            return
        }
        // Holds the cached response so an unchanged network response is not emitted again
        val lastValue = Ref.ObjectRef<String>()
        lastValue.element = ""
        // Loading is posted before the flow runs, so it precedes the cached result.
        liveData.setValue(LoadingState)
        flow<CommonResult> { RegionListFlow(key, lastValue, code).collectTo(this) }
            .flowOn(Dispatchers.IO)
            .catch(ErrorResultEmitter(liveData, null, 9) as suspend kotlinx.coroutines.flow.FlowCollector<CommonResult>.(Throwable) -> Unit)
            .collectLatest(RegionListResultCollector(liveData))
    }
}
