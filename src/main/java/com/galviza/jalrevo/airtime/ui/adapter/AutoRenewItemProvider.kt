/*
 * Binds and handles taps for rows of view type 3 in the multi-type airtime amount list, using
 * BaseItemProvider from BaseRecyclerViewAdapterHelper. convert writes a styled "discount Buy
 * price" line and an optional corner-mark image from an AirtimeSpecialRechargeItem. onChildClick
 * passes the tapped item to the injected callback and then tracks a click event. Both methods
 * return early for any other bean subtype.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem
import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.blankj.utilcode.util.SpanUtils
import app.airtime2.AmountItemClickCallback

class AutoRenewItemProvider(
    val itemClick: AmountItemClickCallback
) : BaseItemProvider<BaseAirtimeItemsBean>() {
    /**
     * The owning multi-type adapter matches this number to pick a provider, so it must differ from
     * the other providers' values; the ones shown use 1, 3, 4 and 5.
     */
    override val itemViewType: Int = 3

    override val layoutId: Int
        get() = LayoutRes.qt_airtime_item_auto_renew

    override fun onChildClick(
        helper: BaseViewHolder,
        child: View,
        bean: BaseAirtimeItemsBean,
        position: Int
    ) {
        if (bean !is AirtimeSpecialRechargeItem) return
        // The callback runs before tracking, and a null price is reported to analytics as "0".
        itemClick.onItemClick(bean, position)
        //埋点
        Analytics.getInstance().trackClickEvent(
            ClickEvent("AirtimeRecommended_Click")
                .add("type", bean.spotType)
                .add("itemId", bean.itemId)
                .add("price", (bean.price ?: 0L).toString())
                .add("jumpUrl", bean.jumpUrl)
        )
    }

    override fun convert(holder: BaseViewHolder, bean: BaseAirtimeItemsBean) {
        if (bean !is AirtimeSpecialRechargeItem) return
        val iconIv = holder.getViewOrNull<ImageView>(ViewIds.remarkIv)
        val rewardsTv = holder.getViewOrNull<TextView>(ViewIds.itemValueTv)
        // SpanUtils styles the segment appended last. The discount plus " Buy " gets the primary
        // text color, and the price gets a medium font and the primary color. Null amounts become
        // 0, so a discount of 100 with a price of 500 reads as the formatted 100, then " Buy ",
        // then the formatted 500.
        val sb = SpanUtils().append(CommonUtils.formatCurrencyNoDecimals(bean.discountAmount ?: 0L, true) + " Buy ")
            .setForegroundColor(colorInt(ColorRes2.ppColorTextPrimary, context))
            .append(CommonUtils.formatCurrencyNoDecimals(bean.price ?: 0L, true))
            .setFontFamily("sans-serif-medium")
            .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, context))
            .create()
        // Both views come from getViewOrNull, so a layout without either id skips that part
        // instead of throwing.
        rewardsTv?.text = sb
        if (!TextUtils.isEmpty(bean.cornerMark)) {
            iconIv?.visible()
            CommonUtils.loadImageWithSize(
                iconIv,
                bean.cornerMark,
                Int.MIN_VALUE,
                getDp(36)
            )
        } else {
            // Hiding the view when cornerMark is empty stops a recycled row from showing the
            // previous item's mark.
            iconIv?.gone()
        }
    }
}
