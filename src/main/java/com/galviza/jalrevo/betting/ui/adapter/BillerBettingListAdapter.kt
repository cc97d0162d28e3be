/*
 * Betting biller list with two item providers registered at construction; each row is routed to a
 * provider by the type from getItemType.
 */
package com.galviza.jalrevo.betting.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import providers.BettingItemProvider
import providers.RecommendItemProvider

class BillerBettingListAdapter(darkMode: Boolean = false) :
    BaseProviderMultiAdapter<BettingBillerListItemBean>() {
    /**
     * Nothing in this class reads or writes it.
     */
    var selectedBean: BettingBillerListItemBean? = null

    init {
        // darkMode reaches only the betting provider; the recommend provider is built with 0.
        addItemProvider(BettingItemProvider(darkMode))
        addItemProvider(RecommendItemProvider(0))
    }

    // item type 2 is kept as is, every other type is shown as type 1
    override fun getItemType(data: List<BettingBillerListItemBean>, position: Int): Int {
        return if (data[position].itemType == 2) {
            2
        } else {
            1
        }
    }

    companion object
}
