/*
 * Loads transaction links for the given items into a SingleLiveData through TransactionLinkFlow.
 * After posting LoadingState, it runs the flow on the IO dispatcher with a fresh ref. Results and
 * thrown errors go to handlers built on the same liveData.
 */
package app.bundle

import com.jalrevo.lib.apm.launchcounter.util.LiveDataHelper
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref
import com.galviza.jalrevo.core.base.LoadingState

class TransactionLinkLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val items: ArrayList<*>,
) {
    suspend fun load() {
        // Unlike the other loaders here, this one reports offline to observers through
        // LiveDataHelper instead of returning silently.
        if (NQEManager.isNetworkOffline()) {
            LiveDataHelper.notifyOffline(liveData)
            return
        }

        val cacheRef = Ref.ObjectRef<String>()
        cacheRef.element = ""
        liveData.value = LoadingState
        val flow = flow<CommonResult> { TransactionLinkFlow(cacheKey, cacheRef, items).invoke(this) }
            .flowOn(Dispatchers.IO)
        // collectLatest cancels an in-progress handler when a newer value arrives, such as the
        // network result after the cached one.
        flow.catch(ErrorResultEmitter(liveData, null, 4) as suspend FlowCollector<CommonResult>.(Throwable) -> Unit)
            .collectLatest(ResultEmitterI(liveData, null) as suspend (CommonResult) -> Unit)
    }
}
