package app.callback3

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import app.betting.requests.ErrorPostCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the top-up history into [liveData]:
 *
 *   1. Returns early without emitting anything if the network is offline.
 *   2. Emits `LoadingState` on the live data.
 *   3. Runs [QueryTopUpRecordFlow] (cached value first, then the network
 *      result) on the IO dispatcher and collects the latest value into the
 *      live data.
 */
class TopUpRecordLoader(
    private val liveData: SingleLiveData<Any?>,
    private val cacheKey: String,
) {
    suspend fun load() {
        // When offline, not even the loading state is posted.
        if (NQEManager.isNetworkOffline()) return

        val cacheRef = Ref.ObjectRef<String?>()
        // An empty start value never equals serialized JSON, so the first network result is
        // emitted when nothing was cached.
        cacheRef.element = ""

        liveData.setValue(LoadingState)

        val queryFlow = QueryTopUpRecordFlow(
            cacheKey = cacheKey,
            cacheRef = cacheRef,
        )
        // Only the query runs on the IO dispatcher; collection and live data updates stay in the
        // caller's context.
        val ioFlow = flow<CommonResult> { queryFlow(this) }
            .flowOn(Dispatchers.IO)
        ioFlow.catch(ErrorPostCoroutine(liveData, null, 28) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
            .collectLatest(SingleLiveDataUpdater(liveData, null) as suspend (CommonResult) -> Unit)
    }
}
