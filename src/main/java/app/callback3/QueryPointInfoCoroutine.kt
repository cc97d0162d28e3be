package app.callback3

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the point info of [item] and passes the result, or the error, on to the main thread.
 */
internal suspend fun queryPointInfoCoroutine(item: ModelAvailablePointItem) {
    // A null transType is sent as an empty string. Any thrown error goes to onFailure and does not
    // reach the caller.
    runCatching {
        (NetworkClients.instance.apiService as PayApiService).queryPointInfo(item.transType ?: "")
    }.onSuccess {
        // Both outcomes are handled on the main thread.
        withContext(Dispatchers.Main, PointInfoUpdateCoroutine(it, null, item) as suspend CoroutineScope.() -> Unit)
    }.onFailure {
        withContext(Dispatchers.Main, IgnoreErrorCoroutine(it, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The queryPointInfoCoroutine request as a suspend block for the view-model launchers.
 */
class QueryPointInfoCoroutine(private val item: ModelAvailablePointItem) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryPointInfoCoroutine(item)
}
