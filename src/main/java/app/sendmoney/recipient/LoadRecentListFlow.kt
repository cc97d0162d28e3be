package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

suspend fun loadRecentListFlow(
    liveData: SingleLiveData<Any>,
    type: String
) {
    // When offline, this returns without touching liveData, so no loading state is shown.
    if (NQEManager.isNetworkOffline()) {
        return
    }

    liveData.setValue(LoadingState)

    // Upstream runs on IO, catch placed after flowOn sees its errors, and the collector runs in
    // the caller's context.
    jalreVoFavoriteListFlow(type)
        .flowOn(Dispatchers.IO)
        .catch { error -> CommonUtils.postErrorResult(liveData, error) }
        .collect { result -> CommonUtils.postSuccessResult(liveData, result) }
}

/**
 * The loadRecentListFlow request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class LoadRecentListFlow(private val liveData: SingleLiveData<Any>, private val type: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadRecentListFlow(liveData, type)
}
