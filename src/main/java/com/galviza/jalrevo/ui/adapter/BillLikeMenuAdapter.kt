package com.galviza.jalrevo.ui.adapter

import android.widget.ImageView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean

/**
 * The favourite bill menus at the top of the bill payment home: icon and name of each menu.
 */
class BillLikeMenuAdapter :
    BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(LayoutIds.main_bill_like_menu_item) {

    override fun convert(holder: BaseViewHolder, item: HomeMenuBean) {
        holder.setText(ViewIds.tvName, item.menuName)
        CommonUtils.loadImage(holder.getView<ImageView>(ViewIds.ivIcon), item.iconUrl)
    }
}
