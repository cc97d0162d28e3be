/*
 * Renders a paged transaction history list that mixes two row kinds: monthly summary headers and
 * individual transaction entries. Each item's type value picks the layout registered in init.
 * convert branches on the same value to fill either the header's month label and in/out totals, or
 * the entry's icon, amount, title, date, booked marker and status label. Entry icons come from one
 * of three sources in priority order, and the companion helper supplies the category drawable used
 * as the fallback image. Load-more paging is enabled through LoadMoreModule.
 */
package com.galviza.jalrevo.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.bill.BillDetailHelper
import app.resources12.ColorIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.MerchantLogo
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.image.ImageRequestOptions
import java.util.Calendar
import kotlin.math.abs

class TransactionHistoryAdapter :
    BaseMultiItemQuickAdapter<TransHistoryItemBean, BaseViewHolder>(null),
    LoadMoreModule {
    init {
        // Type 1 rows use the month header layout and type 0 rows the transaction layout; convert
        // handles exactly these two values, and its when has no else, so a row of any other type
        // gets nothing bound.
        addItemType(1, LayoutIds.main_item_history_month)
        addItemType(0, LayoutIds.main_layout_trans_history_item)
        // Taps on tvMonth are reported through the adapter's child click listener instead of the
        // row click listener.
        addChildClickViewIds(ViewIds.tvMonth)
    }

    override fun convert(holder: BaseViewHolder, item: TransHistoryItemBean) {
        when (holder.itemViewType) {
            0 -> {
                val imageView: ImageView = holder.getView(ViewIds.imageViewAvatar)
                // An explicit icon URL wins and loads with the category drawable as default.
                // Without one, merchant transactions (transType "40" or "42") that have a merchant
                // number load that merchant's logo cropped to a circle. Every other row loads the
                // icon URI that BillDetailHelper derives, with the category drawable as
                // placeholder.
                if (!TextUtils.isEmpty(item.iconUrl)) {
                    AmountFormatter.loadImageWithDefault(
                        imageView,
                        item.iconUrl,
                        transactionCategory(item)
                    )
                } else if (("40" == item.transType || "42" == item.transType)
                    && !TextUtils.isEmpty(item.merchantNo)) {
                    Glide.with(imageView)
                        .load(MerchantLogo(item.merchantNo))
                        .apply(ImageRequestOptions()
                            .transform(CircleCrop())
                            .error(DrawableIds.cv_default_merchat)
                            .placeholder(DrawableIds.cv_default_merchat))
                        .into(imageView)
                } else {
                    AmountFormatter.loadImageWithOptions(
                        imageView,
                        BillDetailHelper.getBillIconUri(
                            item.transType?:"",
                            item.businessType,
                            item.payerAccountType,
                            item.amount
                        ),
                        ImageRequestOptions.placeholderOf(transactionCategory(item)),
                    )
                }
                // A null or empty displayAmount is shown as blank; the booked marker is visible
                // only when transType is "04" and businessType is 12, and hidden for every other
                // combination.
                holder.setText(
                    ViewIds.tvAmount,
                    if (TextUtils.isEmpty(item.displayAmount)) "" else item.displayAmount
                )
                    .setText(ViewIds.tvTitle, item.title)
                    .setText(
                        ViewIds.tvDate,
                        AmountFormatter.formatDateTimeShort(item.updateTime ?: 0L)
                    )
                    .setGone(ViewIds.tvBooked, !("04" == item.transType && item.businessType == 12))

                // Same status normalization and color mapping as the compact transaction rows:
                // Pending in any case is shown as "Processing", null becomes an empty status in
                // the primary text color, and Successful hides the tvState label.
                var orderStatus = item.orderStatus
                if ("Pending".equals(orderStatus, ignoreCase = true)) {
                    orderStatus = "Processing"
                }
                val status = orderStatus ?: ""
                // -1 means the status label is hidden
                var statusTextColor = when {
                    "Waiting to receive".equals(status, ignoreCase = true) ||
                            "Waiting to pay".equals(status, ignoreCase = true) -> colorInt(
                        ColorRes2.ppColorWarning,
                        context
                    )

                    "Pending".equals(status, ignoreCase = true) ||
                            "Processing".equals(status, ignoreCase = true) -> colorInt(
                        ColorRes2.ppColorWarning,
                        context
                    )

                    "Successful".equals(status, ignoreCase = true) -> -0x1
                    "Failed".equals(status, ignoreCase = true) ||
                            "Declined".equals(status, ignoreCase = true) -> colorInt(
                        ColorRes2.ppColorError,
                        context
                    )

                    "Cancelled".equals(status, ignoreCase = true) ||
                            "Expired".equals(status, ignoreCase = true) ||
                            "Closed".equals(status, ignoreCase = true) -> colorInt(
                        ColorRes2.ppColorTextDisable,
                        context
                    )

                    "Refunded".equals(status, ignoreCase = true) -> colorInt(ColorRes2.ppColorPrimary, context)
                    else -> colorInt(ColorRes2.ppColorTextPrimary, context)
                }
                if (statusTextColor != -0x1) {
                    holder.setText(ViewIds.tvState, orderStatus)
                        .setTextColor(ViewIds.tvState, statusTextColor)
                        .setGone(ViewIds.tvState, false)
                } else {
                    holder.setGone(ViewIds.tvState, true)
                }
            }
            1 -> {
                val calendar = Calendar.getInstance()
                // A null updateTime falls back to 0 ms, so the header then shows the month and
                // year of the epoch in the device's default time zone.
                calendar.timeInMillis = item.updateTime ?: 0L
                val month = calendar[Calendar.MONTH]
                val year = calendar[Calendar.YEAR]
                if (month + 1 > 0) {
                    // Headers for the current year show only the month name; any other year
                    // appends a space and the numeric year, so months with the same name stay
                    // distinguishable across years.
                    if (AmountFormatter.getYear(System.currentTimeMillis()) == year) {
                        holder.setText(ViewIds.tvMonth, AmountFormatter.getMonthName(month))
                    } else {
                        holder.setText(ViewIds.tvMonth, AmountFormatter.getMonthName(month) + " " + year)
                    }
                }
                // Both totals are prefixed with a label colored main_color_858a8f, and missing
                // amounts count as 0. The out total is passed through abs, so a payOutAmount of
                // -2500 is formatted as 2500.
                holder.setText(
                    ViewIds.moneyInTextViewSummary,
                    ScreenHelpers.newSpan("In  ").setForegroundColor(
                        ContextCompat.getColor(
                            context,
                            `ColorIds`.main_color_858a8f
                        )
                    ).append(AmountFormatter.formatCurrency(item.inComeAmount ?: 0L, false))
                        .create()
                )
                    .setText(
                        ViewIds.moneyOutTextViewSummary,
                        ScreenHelpers.newSpan("Out  ").setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                `ColorIds`.main_color_858a8f
                            )
                        ).append(
                            AmountFormatter.formatCurrency(
                                abs(
                                    item.payOutAmount ?: 0L
                                ), false
                            )
                        ).create()
                    )
            }
        }
    }


    companion object {
        @JvmStatic
        fun transactionCategory(billData: TransHistoryItemBean): Int {
            // Missing amount, businessType and payerAccountType default to 0 and transType to an
            // empty string, so a drawable id is always requested even for sparse items. @JvmStatic
            // exposes the helper as a static method to Java callers.
            return BillDetailHelper.getBillIconRes(
                billData.amount ?: 0L,
                billData.transType?:"",
                billData.businessType ?: 0,
                billData.payerAccountType ?: 0
            )
        }
    }
}
