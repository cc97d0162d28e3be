package app.callback3

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelBillNoticeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the service state for the category of [item] and passes the result, or the error, on to the main thread.
 */
internal suspend fun queryServiceStateCoroutine(item: ModelBillNoticeItem) {
    // Request errors are caught here. On failure they go to ChannelNoticeErrorLog on the main
    // thread instead of being thrown.
    runCatching {
        (NetworkClients.instance.apiService as PayApiService).let {
            val req = QueryServiceStateByCategoryIdReq()
            // The request takes a list, but only this item's category is queried.
            req.categoryId = arrayListOf(item.categoryId)
            it.queryServiceStateByCategoryIdByNew(req)
        }
    }.onSuccess {
        // The result is handled on the main thread.
        withContext(Dispatchers.Main, ChannelNoticeUpdate(it, null, item) as suspend CoroutineScope.() -> Unit)
    }.onFailure {
        withContext(Dispatchers.Main, ChannelNoticeErrorLog(it, null) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * The queryServiceStateCoroutine request as a suspend block for the view-model launchers.
 */
class QueryServiceStateCoroutine(private val item: ModelBillNoticeItem) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryServiceStateCoroutine(item)
}
