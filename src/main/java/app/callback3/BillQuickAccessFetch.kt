/*
 * Queries one bill item's quick-access entries and runs a main-thread block on the outcome:
 * QuickAccessUpdate with the response and item, or QuickAccessErrorLog with the throwable.
 */
package app.callback3

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询账单快捷入口，成功与失败都切回主线程处理。
 */
suspend fun billQuickAccessFetch(item: ModelBillQuickAccessItem) {
    // Cast or request errors are caught here. A null quickAccessType is sent as an empty string
    // rather than skipping the call.
    val result = runCatching {
        val api = ApiServiceHolder.instance.service as PayApiService
        api.queryBillQuickAccess(item.quickAccessType ?: "")
    }

    result.onSuccess {
        withContext(
            Dispatchers.Main,
            QuickAccessUpdate(it, null, item) as suspend CoroutineScope.() -> Unit
        )
    }.onFailure {
        withContext(
            Dispatchers.Main,
            QuickAccessErrorLog(it, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
