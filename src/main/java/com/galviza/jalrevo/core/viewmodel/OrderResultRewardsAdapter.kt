/*
 * Binds each reward item of a payment result to its row: icon, HTML-formatted title, description
 * and an action button whose text, colours and enabled state follow the item's reward status. Taps
 * on the button go to the adapter's child click listener.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import themeres.R as ThemeR
import app.util.AppCommonUtils
import app.util.CommonUtils

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardItemBean
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.formatHtmlText

class OrderResultRewardsAdapter :
    BaseQuickAdapter<OrderResultRewardItemBean, BaseViewHolder>(R.layout.core_item_payment_reward) {

    /**
     * Read once when the adapter is built, so a theme change made afterwards does not affect rows
     * bound by this adapter.
     */
    private val darkMode: Boolean = AppCommonUtils.isDarkMode()

    init {
        addChildClickViewIds(R.id.tv_btn)
    }

    override fun convert(holder: BaseViewHolder, item: OrderResultRewardItemBean) {
        // The dark icon is used only in dark mode and only when it is not empty; otherwise the
        // normal icon is loaded.
        CommonUtils.loadRemoteImage(
            holder.getView(R.id.iv_icon),
            item.rewardDarkIcon.takeIf { darkMode && TextUtils.isEmpty(item.rewardDarkIcon) == false }
                ?: item.rewardIcon
        )
        holder.getView<TextView>(R.id.tv_name)
            .let { view ->
                view.text = (item.rewardTopicDark.takeIf {
                    darkMode && TextUtils.isEmpty(
                        item.rewardTopicDark
                    ) == false
                } ?: item.rewardTopic).formatHtmlText()
            }
        holder.setText(R.id.tv_desc, item.rewardIntroduce)

        // Takes the first button config whose rewardStatus equals the item's. For example, configs
        // with statuses 1 and 2 and an item at status 2 give the second config. A null list or one
        // with no match gives null.
        val currentBtn = item.btnContentList?.filter {
            val rewardStatus = item.rewardStatus
            it.rewardStatus == rewardStatus
        }?.takeIf { it.isNotEmpty() }?.get(0)

        // With no matching config the button has no text and shows white text on the purple shape.
        // It stays enabled, because the default type 1 is not 3; only functionType 3 disables the
        // button.
        holder.getView<TextView>(R.id.tv_btn).apply {
            text = currentBtn?.buttonContent
            setTextColor(currentBtn?.getBtnForeground(context) ?: ThemeR.color.ppColorButtonTextWhite.colorInt(context))
            setBackgroundResource(currentBtn?.getBtnBackground() ?: CustomViewR.drawable.cv_shape_halfround_purple)
            isEnabled = (currentBtn?.functionType ?: 1) != 3
        }
    }

}
