package app.sendmoney.recipient

import airtime.topup.api.FlowErrorHandler
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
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

    val lastResult = Ref.ObjectRef<String?>()
    lastResult.element = ""
    liveData.setValue(LoadingState)

    // Upstream runs on IO, catch placed after flowOn sees its errors, and the collector runs in
    // the caller's context.
    flow(
        JalreVoFavoriteListFlow(
            type,
            lastResult,
        )
    ).flowOn(Dispatchers.IO)
        .catch(
            // shared error handler; the number selects its variant
            FlowErrorHandler(liveData, 22),
        )
        .collect(
            RecentListResultCollector(liveData),
        )
}

/**
 * The loadRecentListFlow request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class LoadRecentListFlow(private val liveData: SingleLiveData<Any>, private val type: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadRecentListFlow(liveData, type)
}
