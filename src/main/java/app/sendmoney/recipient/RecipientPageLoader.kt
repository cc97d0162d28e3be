/*
 * Runs queryJalreVoRecentlyFlow for the given page and posts its output to liveData. It skips work
 * when offline; otherwise it posts LoadingState, collects on IO and posts each result, or a thrown
 * error, through CommonUtils.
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

class RecipientPageLoader(
    private val liveData: SingleLiveData<in ResultState<*>>,
    private val cacheKey: String,
    private val pageNum: Int?
) {
    suspend fun load() {
        if (NQEManager.isNetworkOffline()) return
        val ref = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        // The empty-string holder is the baseline the flow receives for this run only.
        ref.element = ""
        liveData.setValue(LoadingState)
        flow<CommonResult> { queryJalreVoRecentlyFlow(cacheKey, ref, pageNum).collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> CommonUtils.postErrorResult(liveData, error) }
            .collectLatest { result -> CommonUtils.postSuccessResult(liveData, result) }
    }
}
