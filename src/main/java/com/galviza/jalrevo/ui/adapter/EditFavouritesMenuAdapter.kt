package com.galviza.jalrevo.ui.adapter

import android.widget.ImageView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.HomePageMenuData

/**
 * The favourites grid of the bill payment editor: icon and name of each menu, with the remove
 * mark on the menus that may be taken out of the favourites.
 */
class EditFavouritesMenuAdapter :
    BaseQuickAdapter<HomePageMenuData, BaseViewHolder>(LayoutIds.main_edit_bill_like_menu_item) {

    override fun convert(holder: BaseViewHolder, item: HomePageMenuData) {
        holder.setText(ViewIds.tvName, item.menuName)
        CommonUtils.loadImage(holder.getView<ImageView>(ViewIds.ivIcon), item.iconUrl)
        holder.setGone(ViewIds.ivDelete, !item.editEnable)
    }
}
