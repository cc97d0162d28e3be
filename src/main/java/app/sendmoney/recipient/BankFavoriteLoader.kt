/*
 * Runs BankFavoriteFlow for one load request. When offline it does nothing; otherwise it posts
 * LoadingState, runs the flow on the IO dispatcher and posts each emitted result, or a thrown
 * error, to liveData.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CommonListReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils

class BankFavoriteLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val listReq: CommonListReq
) {
    suspend fun load() {
        if (NQEManager.isNetworkOffline()) return
        val ref = kotlin.jvm.internal.Ref.ObjectRef<String>()
        // The empty baseline means that, with nothing cached, the network result is always posted.
        ref.element = ""
        liveData.setValue(LoadingState)
        flow<CommonResult> { BankFavoriteFlow(cacheKey, ref, listReq).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> CommonUtils.postErrorResult(liveData, error) }
            .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
    }
}
