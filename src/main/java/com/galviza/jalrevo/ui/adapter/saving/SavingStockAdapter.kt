/*
 * Binds hot stock rows with the name, an unsigned change percentage whose direction is shown by a
 * colour and an arrow drawable, and an optional logo filtered for dark mode.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotStockModuleResp
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.resources12.ColorIds
import app.resources12.DrawableIds
import app.resources12.ViewIds
import app.resources12.LayoutIds

class SavingStockAdapter :
    BaseQuickAdapter<QueryHotStockModuleResp, BaseViewHolder>(LayoutIds.main_item_saving_stock, null) {


    override fun convert(helper: BaseViewHolder, item: QueryHotStockModuleResp) {
        item.stockName?.let {
            helper.setText(ViewIds.tvTitle, it)
        }
        item.changePercent?.let {
            // Every "-" is removed before "%" is appended, so "-2.5" shows "2.5%" in
            // main_color_d05151 with the down drawable, while "+1.2" keeps its plus as "+1.2%"
            // with the up drawable.
            val sign = "-"
            helper.setText(ViewIds.tvChangePercent, it.replace(sign, "") + "%")
            helper.getView<TextView>(ViewIds.tvChangePercent)?.run {
                setTextColor(
                    helper.itemView.context.resources.getColor(
                        if (it.startsWith(sign)) ColorIds.main_color_d05151
                        else ColorIds.main_color_64D051
                    )
                )
            }
            helper.getView<TextView>(ViewIds.tvChangePercent).run {
                // The arrow takes the left slot, and the top, right and bottom slots are cleared.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (it.startsWith(sign)) DrawableIds.main_stock_down else DrawableIds.main_stock_up,
                    0,
                    0,
                    0
                )
            }
        }

        // ivPic is made visible when a logo is present and hidden when the logo is null.
        if (item.logo == null) helper.getView<ImageView>(ViewIds.ivPic).visibility = View.GONE
        item.logo?.let {
            helper.getView<ImageView>(ViewIds.ivPic).run {
                visibility = View.VISIBLE
                // The dark-mode flag is read on each bind, so rows bound after a theme change get
                // the new filter setting.
                CommonUtils.loadImageWithDarkFilter(this, it, AppCommonUtils.isDarkMode())
            }
        }
    }
}
