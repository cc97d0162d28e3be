/*
 * Shows schedule recommendations using one of two providers, chosen by list size.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import com.galviza.jalrevo.airtime.adapter.ScheduleRecommendListAdapter.MatchListProvider
import com.galviza.jalrevo.airtime.adapter.ScheduleRecommendListAdapter.RecommendListProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendBean

class ScheduleRecommendListAdapter : BaseProviderMultiAdapter<ScheduleTopUpRecommendBean>() {
    companion object {}

    init {
        addItemProvider(RecommendListProvider())
        addItemProvider(MatchListProvider())
    }

    override fun getItemType(
        data: List<ScheduleTopUpRecommendBean>,
        position: Int
    ): Int {
        // The type depends only on the list size: a single recommendation gets type 1, and every
        // row of a list with two or more (for example three) gets type 2.
        return if (data.size == 1) 1 else 2
    }
}
