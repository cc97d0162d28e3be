/*
 * Shows payment history orders as item rows grouped under date headers. isGroupChanged marks a new
 * group when two neighbouring orders fall on different days, and each header is bound with the
 * date of the order right after it. An item row shows the amount as a negative value, the time, a
 * title built from the biller, payment item or data bundle names, an icon, a coloured status and
 * an optional buy-again button. disabledTextColor is resolved once in the init block and shared by
 * every row whose status dims the amount.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import ok.BillerSearcher
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.adapter.BaseGroupRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.blankj.utilcode.util.SizeUtils
import app.resources9.ResourceIds as CoreStringIds
import listeners.EditClickListener
import app.theme.ColorRes2 as ColorResources
import app.resources2.DrawableRes2
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2

open class QuickTellerRecordListAdapter(context: Context?) :
    BaseGroupRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean?>(context) {
    /**
     * Assigned in the init block at the end of the class, which runs after mContext is set by the
     * superclass constructor.
     */
    val disabledTextColor: Int
    var clickListener: View.OnClickListener? = null
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            LayoutInflater.from(mContext).inflate(
                LayoutRes.qt_layout_history_item,
                parent,
                false
            )
        )
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(mContext).inflate(
                LayoutRes.qt_layout_history_item_header,
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns before any view is touched, so the holder keeps the content of the
        // row it was recycled from.
        var bean = getItem(position) ?: return
        var item = holder as ItemHolder
        // Every amount gets a leading "-", whatever the order status.
        item.amountView.text = "-" + CommonUtils.formatAmount(bean.payAmount)
        item.timeView.text = DateUtils.formatTime(bean.createTime)
        var title: String
        // The display name comes from the biller and payment item names. Only category "6" with a
        // non-empty dataBundleItemName replaces it with that name.
        title = BillerSearcher.getDisplayName(bean.billerName, bean.paymentItemName)
        if ("6" == bean.categoryId) {
            if (!TextUtils.isEmpty(bean.dataBundleItemName)) {
                title = bean.dataBundleItemName
            }
        }
        // For renewals the title is passed as the argument of the qt_x_renew format string, not
        // shown on its own.
        if (bean.renewal) {
            item.titleView.text = mContext.getString(StringRes2.qt_x_renew, title)
        } else {
            item.titleView.text = title
        }
        val catDefaultDrawable: Int =
            BillerSearcher.getCategoryIconRes(bean.categoryId)
        // Without an icon URL, the category's default drawable is loaded with 4dp rounded corners.
        // With a URL, the default biller history icon serves as both placeholder and error image,
        // with the same corners.
        if (TextUtils.isEmpty(bean.icon)) {
            Glide.with(item.iconView)
                .load(catDefaultDrawable)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(SizeUtils.dp2px(4f)))
                )
                .into(item.iconView)
        } else {
            ImageLoader.load(
                item.iconView, bean.icon, RequestOptions()
                    .error(DrawableRes2.qt_icon_default_biller_history)
                    .placeholder(DrawableRes2.qt_icon_default_biller_history)
                    .transform(RoundedCorners(SizeUtils.dp2px(4f))));
        }
        item.statusView.text = ""
        setOrderStatus(mContext, item.statusView, bean.orderStatus)
        setAmountViewTextColor(item.amountView, bean.orderStatus)
        // Visibility is set in both branches, because a recycled row could otherwise keep a
        // visible button from an earlier order. The click listener gets this adapter and the
        // current bean.
        if (isShowBuyAgainBtn(bean)) {
            item.buyAgainView.visibility = View.VISIBLE
            item.buyAgainView.setOnClickListener(EditClickListener(this, bean))
        } else {
            item.buyAgainView.visibility = View.GONE
        }


    }

    // Only for order status 1 with complete biller data in a supported category, never for renewals
    private fun isShowBuyAgainBtn(bean: HistoryOrderRsp.DataBean.ListBean): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so a missing billerId, paymentItemId or
        // paymentItemName hides the button even for a status 1 order.
        return bean.orderStatus == 1 && !TextUtils.isEmpty(bean.billerId) && !TextUtils.isEmpty(bean.paymentItemId) && !TextUtils.isEmpty(
            bean.paymentItemName
        ) && ("0" == bean.categoryId
                || "2" == bean.categoryId
                || "5" == bean.categoryId
                || "8" == bean.categoryId
                || "1" == bean.categoryId
                || "12" == bean.categoryId
                || "13" == bean.categoryId
                || "14" == bean.categoryId
                || "15" == bean.categoryId
                || "16" == bean.categoryId
                || "17" == bean.categoryId
                || "18" == bean.categoryId
                || "19" == bean.categoryId
                || "20" == bean.categoryId
                || "21" == bean.categoryId
                || "26" == bean.categoryId
                || "27" == bean.categoryId
                || "28" == bean.categoryId
                || "29" == bean.categoryId
                || "30" == bean.categoryId
                || "31" == bean.categoryId
                || "6" == bean.categoryId) && !bean.renewal
    }

    private fun setAmountViewTextColor(amountView: TextView, orderStatus: Int) {
        // The colour is reset to black first because rows are recycled. Otherwise a dimmed amount
        // from a failed order would carry over to the next order bound to this view.
        amountView.setTextColor(mContext.resources.getColor(ColorRes.text_color_black1))
        // Statuses 2, 8 and 9 are the same ones setOrderStatus shows as failed or closed, so those
        // amounts are drawn in disabledTextColor.
        if ((orderStatus == 2 /*交易失败*/ || orderStatus == 8) || orderStatus == 9) {
            amountView.setTextColor(disabledTextColor)
        }
    }

    /**
     * Maps the status code to text and colour: 0, 3 and 4 show processing in the warning colour, 2
     * shows failed in the error colour, 8 and 9 show closed, and 6 shows refund. Every other code,
     * including 1, shows empty text. All cases except processing and failed use the normal text
     * colour.
     */
    private fun setOrderStatus(
        context: Context,
        text: TextView,
        orderStatus: Int
    ) {
        // The processing string comes from the TextView's own context, while every colour comes
        // from the context argument. The adapter passes mContext for that argument.
        val pending = text.context.getString(CoreStringIds.core_processing)
        if (orderStatus == 0 || orderStatus == 3 || orderStatus == 4) {
            text.text = pending
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorWarning
                )
            )
        } else if (orderStatus == 2) {
            text.setText(CoreStringIds.core_failed)
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorError
                )
            )
        } else if (orderStatus == 8) {
            text.setText(CoreStringIds.core_closed)
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorTextNormal
                )
            )
        } else if (orderStatus == 9) {
            text.setText(CoreStringIds.core_closed)
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorTextNormal
                )
            )
        } else if (orderStatus == 6) {
            text.setText(CoreStringIds.core_refund)
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorTextNormal
                )
            )
        } else {
            text.text = ""
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.ppColorTextNormal
                )
            )
        }
    }

    /**
     * Both items are cast to the order type, so any other item type throws ClassCastException. Two
     * orders created on the same day share a day index, so the result is false and no new group
     * starts.
     */
    override fun isGroupChanged(previousItem: Any, currentItem: Any): Boolean {
        val prev = previousItem as HistoryOrderRsp.DataBean.ListBean
        val current = currentItem as HistoryOrderRsp.DataBean.ListBean
        return DateUtils.getDayIndex(prev.createTime) != DateUtils.getDayIndex(current.createTime)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header at position p takes its date from the item at p + 1, which is the first order
        // of the group below it. If that item is null, the header keeps its old text.
        val bean = getItem(position + 1) ?: return
        (holder as HeaderViewHolder).titleView.text =
            DateUtils.formatDate(bean.createTime)
    }

    inner class HeaderViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        var titleView: TextView

        init {
            titleView = itemView.findViewById(IdRes.tvTitle)
        }
    }

    inner class ItemHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(IdRes.mbri_title_tv)
        var timeView: TextView = itemView.findViewById(IdRes.mbri_time_tv)
        var amountView: TextView = itemView.findViewById(IdRes.mbri_trade_amount_tv)
        var statusView: TextView = itemView.findViewById(IdRes.mbri_trade_state_tv)
        var iconView: ImageView = itemView.findViewById(IdRes.mbri_iv)
        var buyAgainView: TextView = itemView.findViewById(IdRes.mbri_buy_again)

        /**
         * Bold is applied once when the holder is created, not on each bind. The mbri_root view is
         * handed to bindClickView from the base holder.
         */
        init {
            titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            bindClickView(
                itemView.findViewById(IdRes.mbri_root)
            )
        }
    }

    init {
        disabledTextColor = ContextCompat.getColor(
            mContext,
            ColorResources.ppColorTextDisable
        )
    }
}
