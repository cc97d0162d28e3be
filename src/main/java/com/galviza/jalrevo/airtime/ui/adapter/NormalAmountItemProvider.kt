/*
 * Binds and handles taps for ordinary amount rows of view type 1, backed by AirtimeItemsBean. Each
 * bind reads adapter.selectedAmount and adapter.couponMinSpend, so a row's dimmed or highlighted
 * look reflects the adapter state at bind time and changes only after a rebind. A row also shows
 * optional rewards text and a tag image. Unlike the special-item providers, a tap is forwarded to
 * the callback with no analytics event.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeItemsBean
import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.getDp
import app.airtime2.AmountItemClickCallback

class NormalAmountItemProvider(
    val adapter: AirtimeRechargeAmountAdapter,
    val itemClick: AmountItemClickCallback
) : BaseItemProvider<BaseAirtimeItemsBean>() {
    override val itemViewType: Int = 1

    override val layoutId: Int
        get() = LayoutRes.qt_airtime_item_rechagre_amount_ng

    override fun onChildClick(
        helper: BaseViewHolder,
        child: View,
        bean: BaseAirtimeItemsBean,
        position: Int
    ) {
        if (bean !is AirtimeItemsBean) return
        // Only AirtimeItemsBean rows reach the callback, and nothing is tracked here.
        itemClick.onItemClick(bean, position)
    }

    override fun convert(holder: BaseViewHolder, bean: BaseAirtimeItemsBean) {
        if (bean !is AirtimeItemsBean) return
        val context = holder.itemView.context
        // A null price becomes 0, and the span arguments match those used by the custom-amount
        // rows and the USSD grid.
        val amountSpan = CommonUtils.buildAmountSpan(12, 20, 0, bean.price ?: 0L)
        val amountTv = holder.getView<TextView>(ViewIds.itemNameTv)
        val rewardsTv = holder.getView<TextView>(ViewIds.itemVauleTv)
        val tagIv = holder.getView<ImageView>(ViewIds.remarkIv)
        val rootView = holder.getView<View>(ViewIds.bgView)
        amountTv.text = amountSpan
        val selectedAmount = adapter.selectedAmount
        // This is the amount text color for the highlighted branch only.
        val selectedColor = ContextCompat.getColor(context, ColorRes2.ppColorPrimary)
        // Dimmed when the selected amount exceeds the price, when it equals -99, or when the item
        // is suspended. A null price counts as 0 and a null suspend counts as false. Example:
        // selected 500 dims a 200 item and highlights a 1000 item. An amount below the chosen
        // coupon's minimum spend (adapter.couponMinSpend) is dimmed too.
        if (selectedAmount > bean.price ?: 0L || selectedAmount == -99L || bean.suspend ?: false ||
            (bean.price ?: 0L) < adapter.couponMinSpend) {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the other state's look.
            rootView.background = context.resources.getDrawable(DrawableIds.cv_shape_rect_corner_8_bg_dark)
            amountTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
        } else {
            rootView.background = context.resources.getDrawable(DrawableIds.cv_rect_corner_8_bg_second_storke_purple)
            amountTv.setTextColor(selectedColor)
        }
        // Empty or null rewards text hides the view rather than leaving a blank line, and the else
        // branch shows it again on recycled rows.
        if (TextUtils.isEmpty(bean.rewardsRateText)) {
            rewardsTv.visibility = View.GONE
        } else {
            rewardsTv.text = bean.rewardsRateText
            rewardsTv.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(bean.tagImg)) {
            tagIv.visible()
            // The tag image is loaded only for a non-empty tagImg, with getDp(14) as the size
            // argument, smaller than the 36dp used for corner marks.
            CommonUtils.loadImageWithSize(
                tagIv,
                bean.tagImg,
                Int.MIN_VALUE,
                getDp(14)
            )
        } else {
            tagIv.gone()
        }
    }
}
