package app.home.fetch

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

/**
 * Returns while offline before touching mCoreInfoLiveData, so no LOADING state is posted.
 */
suspend fun CoroutineScope.BillMenuLoader(mCoreInfoLiveData: SingleLiveData<in ResultState<*>>, cacheKey: String) {
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val strRef = Ref.ObjectRef<String?>()
    // If no cache entry is found, strRef keeps this value, and the fresh result is compared with
    // it.
    strRef.element = ""
    mCoreInfoLiveData.setValue(LoadingState)
    // The cache read and the request run on Dispatchers.IO. Exceptions from either go to
    // the error state (CommonUtils.postError); every emitted result is posted as a success state.
    flow<CommonResult> {
        BillMenuCacheFlow(
            cacheKey,
            strRef
        )
    }.flowOn(Dispatchers.IO)
        .catch { error -> CommonUtils.postError(mCoreInfoLiveData, error) }
        .collect { result -> CommonUtils.postSuccessResult(mCoreInfoLiveData, result) }
}
