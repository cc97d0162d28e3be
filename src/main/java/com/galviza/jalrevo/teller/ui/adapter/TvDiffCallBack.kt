package com.galviza.jalrevo.teller.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp

/** TV packages are the same row when their item ids match, and unchanged when they are equal. */
class TvDiffCallBack : DiffUtil.ItemCallback<TvListByCategoryIdResp.TvItemChildBean>() {

    override fun areItemsTheSame(
        oldItem: TvListByCategoryIdResp.TvItemChildBean,
        newItem: TvListByCategoryIdResp.TvItemChildBean
    ): Boolean = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(
        oldItem: TvListByCategoryIdResp.TvItemChildBean,
        newItem: TvListByCategoryIdResp.TvItemChildBean
    ): Boolean = oldItem == newItem
}
