/*
 * Waits delayMillis, tells the item's adapter that its data changed, then binds the flash-sale
 * bundle to the item. Cancellation during the wait skips both steps.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.FlashSaleDataBundleBeanV2
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import kotlinx.coroutines.delay

/**
 * 延迟后刷新列表并重新绑定抢购数据。
 */
suspend fun flashSaleDelayedRefresh(
    delayMillis: Long,
    saleItem: ModelDataPlanFlashSaleItem,
    bundle: FlashSaleDataBundleBeanV2
) {
    delay(delayMillis)
    ModelDataPlanFlashSaleItem.adapterOf(saleItem).notifyDataSetChanged()
    saleItem.bindFlashSaleData(bundle)
}
