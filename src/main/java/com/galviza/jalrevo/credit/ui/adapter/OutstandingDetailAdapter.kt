/*
 * Binds each outstanding account to a row that shows the product title, the formatted outstanding
 * amount, a status label and a late-fee line. onCreateViewHolder inflates the row layout and wraps
 * it in the inner holder, which looks up its views once. onBindViewHolder gets the item for the
 * position and fills that holder. The value from daysUntil for the repayment stamp picks the
 * label's background, text color and wording, from red when overdue or due now, through yellow for
 * soon, to gray otherwise. The late-fee line is shown only when the penalty is above zero.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.OutstandingAccount
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.blankj.utilcode.util.SpanUtils
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds as StringIds
import app.util.CommonUtils as AmountFormatter
import timeutils.DrawableUtils
import logging.Logger2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources7.ViewIds
import spans.EventPoster
import app.theme.ColorRes2
import app.view.setVisibleOrGone

/**
 * The context passed in goes to BaseRecyclerViewAdapter, and both binding and inflation read it
 * back from the adapter.
 */
class OutstandingDetailAdapter(context: Context?) : BaseRecyclerViewAdapter<OutstandingAccount>(context) {

    companion object {
        private const val TAG = "OutstandingDetailAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OutstandingDetailViewHolder(
            LayoutInflater.from(context).inflate(LayoutIds.cs_cl_outstanding_detail_item, parent, false)
        )
    }


    /**
     * Only OutstandingDetailViewHolder rows are filled; any other holder is left as it is. A null
     * item still binds: the title becomes null, and the amount and date use 0L.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OutstandingDetailViewHolder) {
            val item = getItem(position) as OutstandingAccount?
            Logger2.log(TAG, 3, "OutstandingDetailAdapter >>> loan")

            holder.productText?.text = item?.productTitle
            holder.amountText?.text =
                AmountFormatter.formatCurrency(item?.billOutstandingAmount ?: 0L, true)

            // This count picks the status branch below. A null item or a missing stamp passes 0L.
            val leftDays = DrawableUtils.daysUntil(item?.repaymentDateStamp ?: 0L)

            val dueDate = AmountFormatter.formatDateWithPattern(
                item?.repaymentDateStamp ?: 0L,
                "MMM dd"
            )

            Logger2.log(TAG, 3, "leftDays = $leftDays, dueDate = $dueDate")


            val descText = holder.descText
            // Read through the inner holder's adapter reference, so strings, drawables and colors
            // resolve from the adapter's context.
            val context = holder.adapter.context
            //overdue
            when {
                leftDays < 0 -> {
                    // The overdue count comes from its own helper, not from negating leftDays. A
                    // count of 1 or less uses the singular string, and a larger count is formatted
                    // into the plural one.
                    val overdue = DrawableUtils.daysOverdue(item?.repaymentDateStamp ?: 0L)
                    descText?.background =
                        AppCompatResources.getDrawable(context, DrawableIds.cs_cl_outstanding_item_desc_bg_red)
                    descText?.setTextColor(ContextCompat.getColor(context, ColorIds.md_white_1000))

                    descText?.text = if (overdue <= 1) {
                        context.getString(StringIds.cs_cl_outstanding_item_desc_overdue_one)
                    } else {
                        context.getString(StringIds.cs_cl_outstanding_item_desc_overdue, overdue)
                    }
                }
                // Reached only by values from 0 up to below 1, which share the red style with
                // overdue rows.
                leftDays < 1 -> {
                    descText?.background =
                        AppCompatResources.getDrawable(context, DrawableIds.cs_cl_outstanding_item_desc_bg_red)
                    descText?.setTextColor(ContextCompat.getColor(context, ColorIds.md_white_1000))
                    descText?.text =
                        context.getString(StringIds.cs_cl_outstanding_item_desc_due_date_today)
                }
                leftDays <= 3 -> {
                    descText?.background =
                        AppCompatResources.getDrawable(context, DrawableIds.cs_cl_outstanding_item_desc_bg_yellow)
                    descText?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes2.ppColorWarning
                        )
                    )

                    // Values below 1 were taken above, so for whole-day counts this matches only
                    // 1. Counts 2 and 3 use the string with the number filled in.
                    descText?.text = if (leftDays <= 1) {
                        context.getString(StringIds.cs_cl_outstanding_item_desc_due_date_one)
                    } else {
                        context.getString(StringIds.cs_cl_outstanding_item_desc_due_date, leftDays)
                    }
                }
                else -> {
                    descText?.background =
                        AppCompatResources.getDrawable(context, DrawableIds.cs_cl_outstanding_item_desc_bg_gray)
                    descText?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorRes2.ppColorTextAssist
                        )
                    )
                    descText?.text =
                        context.getString(StringIds.cs_cl_outstanding_item_desc_normal, dueDate)
                }
            }


//      penalty > 0: show;
//      else: hide
            val penalty = item?.penalty ?: 0L
            // Formatted even when the fee line will be hidden.
            val lateFeeText = AmountFormatter.formatCurrency(penalty, true)

            // Visibility is set on every bind, so a recycled row that showed a fee hides it again
            // when the penalty is 0.
            holder.lateFeeText?.setVisibleOrGone(penalty > 0)

            // The builder holds the late-fee label in the assist color, then a space and the
            // formatted fee. It is handed with the error color and the target view to
            // EventPoster.postSpannable.
            holder.lateFeeText?.let {
                EventPoster.postSpannable(
                    context,
                    ColorRes2.ppColorError,
                    SpanUtils()
                        .append(context.getString(StringIds.cs_cl_outstanding_item_desc_late_fee))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes2.ppColorTextAssist
                            )
                        )
                        .append(" ")
                        .append(lateFeeText),
                    it
                )
            }
        }
    }

    /**
     * Row of one outstanding account. As an inner class it is a BaseRecyclerViewHolder of this
     * adapter, so a row tap reaches the adapter's item listeners.
     */
    inner class OutstandingDetailViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        /**
         * Each field is typed nullable and every use goes through ?., so a view missing from the
         * layout is skipped rather than bound.
         */
        val productText: TextView? = itemView.findViewById(ViewIds.tvProduct)
        val descText: TextView? = itemView.findViewById(ViewIds.tvDesc)
        val amountText: TextView? = itemView.findViewById(ViewIds.tvAmount)
        val lateFeeText: TextView? = itemView.findViewById(ViewIds.tvLateFee)
        val arrowView: ImageView? = itemView.findViewById(ViewIds.ivArrow)
    }
}
