/*
 * Queries quick-buy bundles for one item's bundleId. On the main thread it then runs
 * QuickBuyResultCollector with the response and item, or QuickBuyErrorHandler with the throwable
 * and the item.
 */
package app.callback3

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询流量包快捷购买，成功与失败都切回主线程处理。
 */
suspend fun quickBuyFetch(item: ModelDataPlanQuickBuyItem) {
    // A null bundleId is sent as an empty string. Cast and request errors are caught here instead
    // of propagating.
    val result = runCatching {
        val api = ApiServiceHolder.instance.service as PayApiService
        api.queryDataBundleQuickBuy(item.bundleId ?: "")
    }

    result.onSuccess {
        withContext(
            Dispatchers.Main,
            QuickBuyResultCollector(it, null, item) as suspend CoroutineScope.() -> Unit
        )
    }.onFailure {
        withContext(
            Dispatchers.Main,
            QuickBuyErrorHandler(it, null, item) as suspend CoroutineScope.() -> Unit
        )
    }
}
