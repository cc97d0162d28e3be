/*
 * Lists new-user exclusive rewards, each with a title and an amount formatted without decimals. A
 * view-tracking event is sent each time a non-null title is bound. Only the item at adapter
 * position 0 shows the hot icon.
 */
package com.galviza.jalrevo.ui.adapter.home

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.NewExclusiveDataBean
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import app.util.StatisticsUtil

class HomeExclusiveUserAdapter : BaseQuickAdapter<NewExclusiveDataBean, BaseViewHolder>(
    LayoutIds.main_new_user_coupon_item_layout,
    null
) {
    override fun convert(holder: BaseViewHolder, item: NewExclusiveDataBean) {
        val title = item.title
        if (title != null) {
            // Turns literal backslash-n sequences in the title into real line breaks; the tracked
            // element_name keeps the raw title.
            holder.setText(ViewIds.text1, title.replace("\\n", "\n"))
            val map = HashMap<String, String>()
            map["element_name"] = title
            // Fires on every bind, so an item that scrolls back into view is tracked again.
            StatisticsUtil.getInstance().trackViewWithParams("new_user_bonus_page_element_show", map)
        }
        holder.setText(
            ViewIds.text2,
            CommonUtils.formatAmountNoDecimals(item.rewardAmount)
        )
        // Hidden first because a recycled holder may have last shown position 0 with the icon
        // visible.
        holder.getView<ImageView>(ViewIds.iv_hot).visibility = View.GONE
        if (holder.adapterPosition == 0){
            holder.getView<ImageView>(ViewIds.iv_hot).visibility = View.VISIBLE
        }
    }
}
