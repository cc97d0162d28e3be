/*
 * Runs JalreVoFavoriteFlow and posts its output to liveData. It does nothing when offline;
 * otherwise it posts LoadingState, then each emitted result as a success, or a thrown error
 * through catch.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils

class JalreVoFavoriteLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String
) {
    suspend fun load() {
        if (NQEManager.isNetworkOffline()) return
        val ref = kotlin.jvm.internal.Ref.ObjectRef<String>()
        // The empty baseline lets the flow emit the network result when no cache exists.
        ref.element = ""
        liveData.setValue(LoadingState)
        // A new flow is built on each load call, so every call reads the cache and contacts the
        // network again.
        flow<CommonResult> { JalreVoFavoriteFlow(cacheKey, ref).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> CommonUtils.postErrorResult(liveData, error) }
            .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
    }
}
