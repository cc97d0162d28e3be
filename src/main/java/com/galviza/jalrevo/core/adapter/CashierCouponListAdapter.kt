/*
 * Turns a list of cashier coupon items into recycler rows, one row layout per coupon.
 * onCreateViewHolder inflates the row and ViewHolder looks up its views once, then
 * onBindViewHolder reads one item and fills the amount badge by coupon type, the validity dates,
 * the minimum-spend line, the collapsible description and the available or greyed styling. The
 * adapter flags selectable, dimUnavailable and checkedPosition, plus each item's layoutExpand and
 * available values, are read on every bind. Changing them shows only after the affected rows are
 * bound again. While selectable, binding can also write available = false back into an item.
 */
package com.galviza.jalrevo.core.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.cashier.CashierCouponItem
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.DrawableIds as ccDrawableIds
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils
import app.credit.item.IconStyleApplier
import icons.jalrevo.IconResources
import java.text.SimpleDateFormat
import java.util.Locale
import app.resources9.DrawableIds
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.theme.ColorRes2

class CashierCouponListAdapter(context: Context?) :
    BaseRecyclerViewAdapter<CashierCouponItem?>(context) {

    /**
     * When true, bind shows a checked or unchecked mark chosen by checkedPosition, forces the
     * detail arrow and amount visible, and marks coupons whose start time has not arrived as
     * unavailable.
     */
    var selectable = false

    /**
     * Read only for unavailable rows: their amount badge drops to alpha 0.2 instead of staying at
     * 1.
     */
    var dimUnavailable = false

    inner class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {

        val couponIconView: ImageView = itemView.findViewById(ViewIds.icii_coupon_icon)

        /**
         * Only its text colour is set in this file; its text is not.
         */
        val amountView: TextView = itemView.findViewById(ViewIds.icil_amount_tv)

        val titleView: TextView = itemView.findViewById(ViewIds.icil_title_tv)

        val descriptionView: TextView = itemView.findViewById(ViewIds.icil_text_tv)

        /**
         * Receives either the "valid from … to …" text or the "valid until …" text.
         */
        val validityView: TextView = itemView.findViewById(ViewIds.icil_text_tv1)

        /**
         * Holds couponDesc and is visible only while the item is expanded.
         */
        val detailTextView: TextView = itemView.findViewById(ViewIds.icil_text_tv2)

        val expandIconView: IconicsImageView = itemView.findViewById(ViewIds.icii_iv_expand)

        val checkView: ImageView = itemView.findViewById(ViewIds.imageViewCheck)

        /**
         * Receives the spanned amount badge built from couponType.
         */
        val couponAmountView: TextView = itemView.findViewById(ViewIds.icil_coupon_amount)

        val leftLayout: RelativeLayout = itemView.findViewById(ViewIds.rl_left)

        val rightLayout: LinearLayout = itemView.findViewById(ViewIds.ll_right)

        val expandLayout: ConstraintLayout = itemView.findViewById(ViewIds.cl_expand)

        val detailArrowLayout: LinearLayout = itemView.findViewById(ViewIds.llDetailArrow)

        val unavailableReasonView: TextView = itemView.findViewById(ViewIds.tvUnavailableReason)

        /**
         * Hidden at the start of each bind and shown again only for an expanded description or an
         * unavailable reason.
         */
        val expandContainer: LinearLayout = itemView.findViewById(ViewIds.ll_expand)

        /**
         * Taps on the arrow and check mark go through bindClickView. Nothing in this file changes
         * layoutExpand or checkedPosition, so whatever handles these taps must update them and
         * rebind the row.
         */
        init {
            bindClickView(detailArrowLayout)
            bindClickView(checkView)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent means the row root's layout_width and layout_height
        // attributes are not resolved against the RecyclerView.
        val view = View.inflate(context, LayoutIds.core_item_coupon_in_list, null)
        return ViewHolder(view)
    }

    companion object {

        /**
         * With the default checkedPosition of 0, the first row starts checked when selectable is
         * on.
         */
        const val initialIndex = 0

        private val formatMmDdYyyy = SimpleDateFormat(
            "dd/MM/yyyy", Locale.ENGLISH
        )

        /**
         * Expanded rows get the up arrow and collapsed rows the down arrow. A new IconicsDrawable
         * is built on each call and styled against the target view before being set.
         */
        private fun updateExpandIcon(imageViewExpand: IconicsImageView, isExpend: Boolean) {
            val iconResId = if (isExpend) {
                IconResources.pay_ArrowUp
            } else {
                IconResources.pay_Arrowdown
            }
            val iconDrawable = IconicsDrawable(
                imageViewExpand.context,
                iconResId
            )
            iconDrawable.apply(IconStyleApplier(imageViewExpand, 1))
            imageViewExpand.icon = iconDrawable
        }
    }

    /**
     * Compared with the bound position, so at most one row shows the checked image. An unavailable
     * row still gets the disabled image even if it sits at this position.
     */
    var checkedPosition = initialIndex

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of dataList are left untouched instead of throwing.
        if (position < dataList.size) {

            // A null entry in dataList throws here.
            val couponItem = dataList[position]!!

            val currentViewHolder = holder as ViewHolder
            // Recycled holders keep the previous item's visibility, so the container is reset
            // first and later branches re-show it.
            currentViewHolder.expandContainer.visibility = View.GONE

            // The 14sp size applies to the segment appended just before it. For example,
            // preferentialDays 7 gives "7Days Free".
            if ("DAYS" == couponItem.couponType) {
                currentViewHolder.couponAmountView.text =
                    SpanUtils()
                        .append("" + couponItem.preferentialDays)
                        .append("Days Free")
                        .setFontSize(SizeUtils.sp2px(14f))
                        .create()
            } else if ("DISCOUNT" == couponItem.couponType) {
                // For example, discountRate 15 gives "15% Off".
                currentViewHolder.couponAmountView.text =
                    SpanUtils()
                        .append("" + couponItem.discountRate)
                        .append("% Off")
                        .setFontSize(SizeUtils.sp2px(14f))
                        .create()
            } else {
                // The currency sign is 14sp and the amount 24sp, and a null nominaValue shows as
                // 0. Every ".00" is removed from the formatted string, so a string "1,500.00"
                // becomes "1,500".
                currentViewHolder.couponAmountView.text =
                    SpanUtils()
                        .append("\u20a6")
                        .setFontSize(SizeUtils.sp2px(14f))
                        .append(CommonUtils.getAmountString(couponItem.nominaValue ?: 0L).replace(".00", ""))
                        .setFontSize(SizeUtils.sp2px(24f))
                        .create()
            }

            val couponName = couponItem.couponName
            currentViewHolder.titleView.text = couponName

            // A null or empty URL uses the default coupon drawable; otherwise the same drawable is
            // the placeholder while loading.
            if (TextUtils.isEmpty(couponItem.couponIcon)) {
                currentViewHolder.couponIconView.setImageResource(ccDrawableIds.cv_coupon_icon)
            } else {
                CommonUtils.loadImageWithPlaceholder(
                    currentViewHolder.couponIconView, couponItem.couponIcon,
                    ccDrawableIds.cv_coupon_icon
                )
            }

            // Always visible here; the unavailable branch later replaces its image with the
            // disabled one.
            currentViewHolder.checkView.visibility = View.VISIBLE

            if (selectable) {
                currentViewHolder.checkView.setImageResource(
                    if (checkedPosition == position) {
                        DrawableIds.core_coupon_checked
                    } else {
                        DrawableIds.core_coupon_uncheck_black
                    }
                )
                currentViewHolder.detailArrowLayout.visibility = View.VISIBLE
                currentViewHolder.couponAmountView.visibility = View.VISIBLE

                // a coupon whose validity has not started yet cannot be selected
                if ((couponItem.startTime ?: 0L) >= System.currentTimeMillis()) {
                    // This writes back into the bound item, not just the row. Once a
                    // not-yet-started coupon is bound while selectable, it stays unavailable in
                    // dataList for every later bind, and the grey styling below then applies to it.
                    couponItem.available = false
                }
            }

            //validityView
            val timeText: CharSequence
            // A null startTime counts as 0 and so takes the "valid until" branch. A future start
            // shows both dates in the primary colour, while null dates are formatted as 0.
            if ((couponItem.startTime ?: 0L) >= System.currentTimeMillis()) {
                timeText = SpanUtils()
                    .append(
                        context.resources.getString(
                            ResourceIds.core_valid_from_to,
                            CommonUtils.formatDateMmDdYyyy(couponItem.startTime ?: 0L),
                            CommonUtils.formatDateMmDdYyyy(
                                couponItem.endTime ?: 0L
                            )
                        )
                    )
                    .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary))
                    .create()
            } else {
                timeText = context.resources.getString(
                    ResourceIds.core_valid_until,
                    CommonUtils.formatDateMmDdYyyy(couponItem.endTime ?: 0L)
                )
            }
            // This re-reads the clock, so a start time within milliseconds of now may be judged
            // differently here than in the selectable check.
            currentViewHolder.validityView.text = timeText

            //descriptionView
            val limitAmount = couponItem.limitAmt ?: 0
            // A null limitAmt counts as 0 and hides the line. For example, 5000 shows the "over
            // amount" text with 5000 formatted as currency.
            if (limitAmount > 0L) {
                currentViewHolder.descriptionView.visibility = View.VISIBLE
                currentViewHolder.descriptionView.text = context.getString(
                    ResourceIds.core_over_amount_available,
                    CommonUtils.formatCurrency(couponItem.limitAmt ?: 0L, true)
                )
            } else {
                currentViewHolder.descriptionView.visibility = View.GONE
            }

            //expand texts
            if (TextUtils.isEmpty(couponItem.couponDesc)) {
                // With no description, every part of the expandable area is hidden, including the
                // arrow that selectable mode made visible.
                currentViewHolder.expandIconView.visibility = View.GONE
                currentViewHolder.detailTextView.visibility = View.GONE
                currentViewHolder.detailArrowLayout.visibility = View.GONE
                currentViewHolder.expandContainer.visibility = View.GONE
            } else {
                currentViewHolder.detailArrowLayout.visibility = View.VISIBLE
                currentViewHolder.expandIconView.visibility = View.VISIBLE
                // A null layoutExpand is treated as collapsed.
                if (couponItem.layoutExpand == true) {
                    currentViewHolder.expandContainer.visibility = View.VISIBLE
                    updateExpandIcon(currentViewHolder.expandIconView, true)
                    currentViewHolder.detailTextView.visibility = View.VISIBLE
                    currentViewHolder.detailTextView.text = couponItem.couponDesc
                } else {
                    updateExpandIcon(currentViewHolder.expandIconView, false)
                    currentViewHolder.detailTextView.visibility = View.GONE
                    currentViewHolder.expandContainer.visibility = View.GONE
                }
            }

            //hide unavailable reason
            currentViewHolder.unavailableReasonView.visibility = View.GONE

            //set available
            if (couponItem.available ?: false) {
                // A null available value falls to the grey branch, the same as false.
                currentViewHolder.couponIconView.alpha = 1f
                currentViewHolder.couponAmountView.alpha = 1f
                currentViewHolder.leftLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.core_coupon_frame_left)
                currentViewHolder.rightLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.core_coupon_frame_right)

                currentViewHolder.expandLayout.background =
                    ContextCompat.getDrawable(context, ccDrawableIds.cv_shape_rect_corner_12_bg_secondary)

                currentViewHolder.amountView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary))
                currentViewHolder.titleView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                currentViewHolder.descriptionView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))

            } else {
                currentViewHolder.couponIconView.alpha = 0.5f

                // For example, dimUnavailable true gives 0.2 and false gives 1, while the icon is
                // always halved to 0.5.
                currentViewHolder.couponAmountView.alpha = if(dimUnavailable) 0.2f else 1f

                currentViewHolder.checkView.visibility = View.VISIBLE
                // This overrides the checked or unchecked image set by selectable mode, so
                // unavailable coupons never look selected.
                currentViewHolder.checkView.setImageResource(DrawableIds.core_coupon_uncheck_disable)
                currentViewHolder.leftLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.core_coupon_left_gray)
                currentViewHolder.rightLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.core_coupon_right_gray)
                currentViewHolder.expandLayout.background =
                    ContextCompat.getDrawable(context, ccDrawableIds.cv_shape_rect_corner_12_bg_dark)

                currentViewHolder.amountView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                currentViewHolder.titleView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable))
                currentViewHolder.descriptionView
                    .setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable))

                // Hiding the arrow removes the expand control for unavailable rows.
                currentViewHolder.detailArrowLayout.visibility = View.GONE
                currentViewHolder.detailTextView.visibility = View.GONE
            }

            // The reason shows only when available is not true and the text is non-empty. The
            // container is made visible with it while the description controls stay hidden.
            if (couponItem.available != true && !TextUtils.isEmpty(couponItem.unavailableReason)) {
                currentViewHolder.unavailableReasonView.text = couponItem.unavailableReason
                currentViewHolder.unavailableReasonView.visibility = View.VISIBLE

                currentViewHolder.detailArrowLayout.visibility = View.GONE
                currentViewHolder.detailTextView.visibility = View.GONE
                currentViewHolder.expandContainer.visibility = View.VISIBLE
            }
        }
    }

}
