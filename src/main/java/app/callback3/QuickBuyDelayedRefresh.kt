/*
 * Waits delayMillis and refreshes the item's adapter if adapterOf returns one. It then binds the
 * quick-buy bean, even when there is no adapter.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.QuickBuyDataBundleBean
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import kotlinx.coroutines.delay

/**
 * 延迟后刷新列表并重新绑定快捷购买数据。
 */
suspend fun quickBuyDelayedRefresh(
    delayMillis: Long,
    item: ModelDataPlanQuickBuyItem,
    bean: QuickBuyDataBundleBean
) {
    delay(delayMillis)
    ModelDataPlanQuickBuyItem.adapterOf(item)?.notifyDataSetChanged()
    item.bindQuickBuyData(bean)
}
