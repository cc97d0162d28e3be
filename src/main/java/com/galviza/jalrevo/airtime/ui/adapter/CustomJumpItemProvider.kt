/*
 * Binds and handles taps for rows of view type 5, which show a single banner image. The image URL
 * is chosen at bind time from the darkMode flag of the shared AirtimeRechargeAmountAdapter, so a
 * change to that flag shows only after the rows are rebound. A tap goes to the callback and is
 * then tracked like the other special rows.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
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

class CustomJumpItemProvider(
    val adapter: AirtimeRechargeAmountAdapter,
    val itemClick: AmountItemClickCallback,
) : BaseItemProvider<BaseAirtimeItemsBean>() {

    override val itemViewType: Int = 5

    override val layoutId: Int
        get() = LayoutRes.qt_airtime_item_custom_jump

    override fun onChildClick(
        helper: BaseViewHolder,
        child: View,
        bean: BaseAirtimeItemsBean,
        position: Int
    ) {
        if (bean !is AirtimeSpecialRechargeItem) return
        // Forwards only AirtimeSpecialRechargeItem beans, and a null price is tracked as "0".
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
        val bannerIv = holder.getView<ImageView>(ViewIds.bannerIv)
        // The dark URL is used only when it is non-empty and adapter.darkMode is true. Otherwise
        // imageUrl is used, so in dark mode an empty darkImageUrl falls back to the light image.
        // The variable can therefore hold either URL.
        val darkImageUrl = if (!TextUtils.isEmpty(bean.darkImageUrl) && adapter.darkMode) {
            bean.darkImageUrl
        } else {
            bean.imageUrl
        }
        // When the chosen URL is empty, the banner is hidden instead of keeping a recycled row's
        // image.
        if (!TextUtils.isEmpty(darkImageUrl)) {
            bannerIv.visible()
            CommonUtils.loadImageWithSize(
                bannerIv,
                darkImageUrl,
                Int.MIN_VALUE,
                getDp(72)
            )
        } else {
            bannerIv.gone()
        }
    }

}
