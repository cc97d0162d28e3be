/*
 * A multi-type list adapter for R2C history items, with load-more support. Each row's view type
 * comes from its itemType, and the registered RecommendItemProvider instances render the rows.
 * Paging uses the library's BaseLoadMoreModule.
 */
package com.galviza.jalrevo.r2c.ui.adapter

import providers.RecommendItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.galviza.jalrevo.airtime.bean.R2CHistoryItemListBean

class Recharge2CashHistoryAdapter : BaseProviderMultiAdapter<R2CHistoryItemListBean>(), LoadMoreModule {
    override fun getItemType(data: List<R2CHistoryItemListBean>, position: Int): Int {
        // Only itemType 2 maps to view type 2. Every other value, such as 0 or 3, falls back to
        // view type 1.
        return if (data[position].itemType != 2) {
            1
        } else {
            2
        }
    }

    init {
        addItemProvider(
            RecommendItemProvider(
                3
            )
        )
        addItemProvider(
            RecommendItemProvider(
                2
            )
        )
    }

    /**
     * Load-more behaviour is the library's BaseLoadMoreModule for this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    companion object
}
