/*
 * Binds and handles taps for rows of view type 4, built from an AirtimeSpecialRechargeItem. A row
 * shows the price as an amount span, the rewards-rate text and an optional corner-mark image. A
 * tap goes to the callback first and is then tracked under the same event name as the other
 * special rows.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem
import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.getDp
import app.airtime2.AmountItemClickCallback

class CustomAmountItemProvider(
    val itemClick: AmountItemClickCallback
) : BaseItemProvider<BaseAirtimeItemsBean>() {
    override val itemViewType: Int = 4

    override val layoutId: Int
        get() = LayoutRes.qt_airtime_item_custom_amount

    override fun onChildClick(
        holder: BaseViewHolder,
        child: View,
        bean: BaseAirtimeItemsBean,
        position: Int
    ) {
        if (bean !is AirtimeSpecialRechargeItem) return
        // Non-special beans return before this point, and a null price is tracked as "0".
        itemClick.onItemClick(bean, position)
        //埋点
        Analytics.getInstance().trackClickEvent(
            ClickEvent("AirtimeRecommended_Click")
                .add("type", bean.spotType)
                .add("price", (bean.price ?: 0L).toString())
                .add("itemId", bean.itemId)
                .add("jumpUrl", bean.jumpUrl)
        )
    }

    override fun convert(holder: BaseViewHolder, bean: BaseAirtimeItemsBean) {
        if (bean !is AirtimeSpecialRechargeItem) return
        // getView, unlike getViewOrNull, needs all three ids in the layout. itemVauleTv has to
        // match the layout id exactly as it is spelled.
        val itemNameTv = holder.getView<TextView>(ViewIds.itemNameTv)
        val rewardsTv = holder.getView<TextView>(ViewIds.itemVauleTv)
        val iconIv = holder.getView<ImageView>(ViewIds.remarkIv)
        // A null price becomes 0, and the span arguments 12, 20, 0 are the same ones used by the
        // normal amount rows and the USSD grid cells, so amounts render alike.
        itemNameTv.text = CommonUtils.buildAmountSpan(12, 20, 0, bean.price ?: 0L)
        // The view stays visible even when the text is empty, unlike the rewards view in
        // NormalAmountItemProvider.
        rewardsTv.text = bean.rewardsRateText
        if (!TextUtils.isEmpty(bean.cornerMark)) {
            iconIv.visible()
            CommonUtils.loadImageWithSize(
                iconIv,
                bean.cornerMark,
                Int.MIN_VALUE,
                getDp(36)
            )
        } else {
            // Hiding the view when cornerMark is empty keeps a recycled row from showing a stale
            // mark.
            iconIv.gone()
        }
    }
}
