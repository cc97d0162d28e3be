package com.galviza.jalrevo.airtime.ui.adapter

import recommend.RecommendItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendBean

class ScheduleRecommendListAdapter : BaseProviderMultiAdapter<ScheduleTopUpRecommendBean>() {
    companion object {}

    init {
        addItemProvider(RecommendItemProvider(8))
        addItemProvider(RecommendItemProvider(7))
    }

    override fun getItemType(
        data: List<ScheduleTopUpRecommendBean>,
        position: Int
    ): Int {
        // Every row gets type 1 when there is one recommendation, and type 2 when there are more.
        // These must match the providers' item types.
        return if (data.size == 1) 1 else 2
    }
}
