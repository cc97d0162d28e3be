/*
 * Drives TelecomOperatorListFlow into a SingleLiveData. Unless offline, it posts LoadingState,
 * runs the flow on the IO dispatcher with a fresh ref, and passes results and errors to handlers
 * built on the same liveData.
 */
package app.bundle

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TelecomOperatorListLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
) {
    suspend fun load() {
        if (NQEManager.isNetworkOffline()) return

        // A new empty ref for each load means a previous call's cached text never suppresses this
        // call's network result.
        val cacheRef = Ref.ObjectRef<String>()
        cacheRef.element = ""
        liveData.value = LoadingState
        val flow = flow<CommonResult> { TelecomOperatorListFlow(cacheKey, cacheRef).invoke(this) }
            .flowOn(Dispatchers.IO)
        flow.catch(ErrorResultEmitter(liveData, null, 3) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
            .collectLatest(ResultEmitterF(liveData, null) as suspend (CommonResult) -> Unit)
    }
}
