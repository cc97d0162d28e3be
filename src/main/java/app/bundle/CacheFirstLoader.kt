package app.bundle

import Be.e_2
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.v

class CacheFirstLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val extra: String,
) {
    suspend fun load() {
        // When offline this returns without touching liveData, so observers never see a loading
        // state.
        if (NQEManager.isNetworkOffline()) return

        // A new ref for each load, so one load's cached JSON cannot suppress another load's
        // results.
        val cacheRef = Ref.ObjectRef<String>()
        cacheRef.element = ""
        // The loading state is set before the flow starts, so observers see it ahead of any cached
        // or network result.
        liveData.value = LoadingState
        val flow = flow<QueryMobileWalletTypeByPhoneRsp?> { telecomOperatorByPhoneFlow(cacheKey, cacheRef, extra) }
            .flowOn(e_2.c)
        v(flow, ErrorResultEmitter(liveData, null, 2))
            .collectLatest(ResultEmitterL(liveData, null) as suspend (QueryMobileWalletTypeByPhoneRsp?) -> Unit)
    }
}
