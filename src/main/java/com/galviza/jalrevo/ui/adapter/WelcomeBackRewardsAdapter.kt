/*
 * Binds welcome-back coupons to rows showing a title, a description and a reward name.
 */
package com.galviza.jalrevo.ui.adapter

import app.resources12.LayoutIds
import app.resources12.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponBean

class WelcomeBackRewardsAdapter :
    BaseQuickAdapter<WelcomeCouponBean, BaseViewHolder>(
        LayoutIds.main_item_welcome_back_rewards
    ) {
    override fun convert(holder: BaseViewHolder, item: WelcomeCouponBean) {
        if(item.title != null){
            // Turns each literal pair of characters backslash and n in the data into a real line
            // break, so one such pair splits the text over two lines; a null title or description
            // skips the call and leaves that view's current text.
            holder.setText(ViewIds.tv1, item.title?.replace("\\n","\n"))
        }
        if(item.description != null){
            holder.setText(ViewIds.tv2, item.description?.replace("\\n","\n"))
        }
        holder.setText(ViewIds.tvName, item.reward)

    }
}
