/*
 * Renders recent bill-split entries by handing each AABillResp to the AABillDataView at the row's
 * root, while LoadMoreModule lets the list attach the library's load-more paging.
 */
package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.AABillResp
import com.galviza.jalrevo.send_money.ui.view.AABillDataView
import app.resources7.LayoutIds
import app.resources8.ViewIds

class AABillsAdapter : BaseQuickAdapter<AABillResp, BaseViewHolder>(LayoutIds.sm_item_recent_aabill),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AABillResp) {
        val dataView = holder.getView<AABillDataView>(ViewIds.item_root)
        dataView.setData(item)
    }

}
