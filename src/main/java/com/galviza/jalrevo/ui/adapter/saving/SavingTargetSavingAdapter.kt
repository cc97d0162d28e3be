/*
 * Binds a category title, a description and an optional remote image into each row.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.view.View
import android.widget.ImageView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingModuleResp

class SavingTargetSavingAdapter :
    BaseQuickAdapter<QueryTargetSavingModuleResp, BaseViewHolder>(
        LayoutIds.main_item_saving_target
    ) {

    override fun convert(holder: BaseViewHolder, item: QueryTargetSavingModuleResp) {
        holder.setText(ViewIds.tvTitle, item.targetCategory)
        holder.setText(ViewIds.tvDesc, item.targetDesc)
        // The picture is hidden first, so a reused row never keeps the previous item's image. It
        // is made visible again only when imageUrl is non-null.
        holder.getView<ImageView>(ViewIds.ivPic).visibility = View.GONE
        item.imageUrl?.let {
            holder.getView<ImageView>(ViewIds.ivPic).visibility = View.VISIBLE
            CommonUtils.loadRemoteImage(
                holder.getView(ViewIds.ivPic),
                it
            )
        }
    }
}
