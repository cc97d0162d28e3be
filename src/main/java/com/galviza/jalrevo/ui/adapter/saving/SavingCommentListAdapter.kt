package com.galviza.jalrevo.ui.adapter.saving

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.InvestGuideBeanRsp
import app.util.CommonUtils
import app.resources12.ViewIds
import app.resources12.LayoutIds

class SavingCommentListAdapter :
    BaseQuickAdapter<InvestGuideBeanRsp.WealthCommentList, BaseViewHolder>(
        LayoutIds.main_item_saving_comment,
        null
    ) {


    /**
     * tvDesc is always set, empty for null connect, and a null picture clears ivPic. The title is set
     * only when present, so a recycled row keeps its earlier title.
     */
    override fun convert(helper: BaseViewHolder, item: InvestGuideBeanRsp.WealthCommentList) {
        item.userName?.let { helper.setText(ViewIds.tvTitle, it) }
        helper.setText(ViewIds.tvDesc, item.connect ?: "")
        CommonUtils.loadRemoteImage(helper.getView<ImageView>(ViewIds.ivPic), item.profileUrl)
    }
}
