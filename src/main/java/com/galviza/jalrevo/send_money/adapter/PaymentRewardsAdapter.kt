/*
 * Lists payment rewards with an icon, a title, a description and an action button that is
 * registered for child clicks. The dark icon is used only when useDarkIcon is set and the item has
 * a non-empty dark icon; otherwise the regular icon is shown.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.send_money.bean.resp.PaymentRewardResp
import app.resources7.LayoutIds
import app.resources8.ViewIds

class PaymentRewardsAdapter @JvmOverloads constructor(val useDarkIcon: Boolean = false) :
    BaseQuickAdapter<PaymentRewardResp, BaseViewHolder>(LayoutIds.sm_item_payment_reward) {

    init {
        addChildClickViewIds(ViewIds.tv_btn)
    }

    override fun convert(holder: BaseViewHolder, item: PaymentRewardResp) {
        ImageLoader.loadIcon(
            holder.getView(ViewIds.iv_icon),
            if (useDarkIcon && !TextUtils.isEmpty(item.rewardDarkIcon)) item.rewardDarkIcon else item.rewardIcon
        )
        holder.setText(ViewIds.tv_name, item.rewardTopic)
            .setText(ViewIds.tv_desc, item.rewardIntroduce)
            .setText(ViewIds.tv_btn, item.btnContent)
            .setEnabled(ViewIds.tv_btn, !(item.rewardType == 1 && item.rewardStatus == 2))
    }
}
