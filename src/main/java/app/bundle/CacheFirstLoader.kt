/*
 * Loads a mobile wallet type result into a SingleLiveData unless the network reports offline. It
 * posts LoadingState first, then feeds values from a flow that runs on the IO dispatcher.
 */
package app.bundle

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CacheFirstLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val extra: String,
) {
    suspend fun load() {
        // The offline check returns before LoadingState is set, so observers see no change.
        if (NQEManager.isNetworkOffline()) return

        val cacheRef = Ref.ObjectRef<String>()
        cacheRef.element = ""
        liveData.value = LoadingState
        val flow = flow<QueryMobileWalletTypeByPhoneRsp?> { telecomOperatorByPhoneFlow(cacheKey, cacheRef, extra) }
            .flowOn(Dispatchers.IO)
        // Errors thrown upstream go to the catch handler, and collectLatest cancels handling of a
        // value still in progress when a newer one arrives.
        flow.catch(ErrorResultEmitter(liveData, null, 2) as suspend FlowCollector<QueryMobileWalletTypeByPhoneRsp?>.(Throwable) -> Unit)
            .collectLatest(ResultEmitterL(liveData, null) as suspend (QueryMobileWalletTypeByPhoneRsp?) -> Unit)
    }
}
