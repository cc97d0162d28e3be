/*
 * Queries the flash-sale bundle list for one id. On the main thread it then runs FlashSaleUpdate
 * with the response and sale item, or FlashSaleErrorLog with the throwable.
 */
package app.callback3

import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询流量包限时抢购列表，成功与失败都切回主线程处理。
 */
suspend fun flashSaleListFetch(
    flashSaleId : String?,
    saleItem : ModelDataPlanFlashSaleItem
) {
    // A null flashSaleId is sent as an empty string. Cast and request errors are caught and take
    // the failure branch.
    val result = runCatching {
        val api = ApiServiceHolder.instance.service as PayApiService
        api.queryDataBundleFlashSaleList(flashSaleId ?: "")
    }

    result.onSuccess {
        withContext(
            Dispatchers.Main,
            FlashSaleUpdate(it, null, saleItem) as suspend CoroutineScope.() -> Unit
        )
    }.onFailure {
        withContext(
            Dispatchers.Main,
            FlashSaleErrorLog(it, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
