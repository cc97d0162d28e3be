/*
 * Binds each instalment of a repayment plan into a timeline row showing the term ordinal, the
 * principal, combined interest and penalty, the service fee, and a status area. Each row takes one
 * of three styles: settled when settlementTime is set, overdue when DrawableUtils.isOverdue
 * reports the repayment date as past, or upcoming otherwise. The style picks the amount text,
 * due-date label, icon, progress drawable and divider colours. onCreateItemViewHolder inflates
 * rows as OcInstallmentViewHolder, and onBindItemViewHolder fills them, reading neighbouring items
 * from data for divider visibility and colour. termCount must be set before rows bind, because it
 * sets both the progress maximum and the "index/total" label.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import timeutils.DrawableUtils
import app.installment.InstallmentExpandClickListener
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.formatCurrency
import app.util.CommonUtils.formatDateWithPattern
import app.view.setDebouncedClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.resp.InsRepaymentPlanDetail
import com.galviza.jalrevo.custom_view.CustomViewDrawableIds
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

class CLInstallmentAdapter(
    context: BaseActivity, data: ArrayList<InsRepaymentPlanDetail>,
) : MultipleRvAdapter<InsRepaymentPlanDetail>(context, data) {

    companion object {
        @JvmField
        val defaultViewType = 0
    }

    /**
     * This is the total number of terms. It is not derived from data, so with the default 0 every
     * row shows "n/0" and the progress bar has a maximum of 0.
     */
    var termCount = 0

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.cs_cl_installment_item, parent, false)
        return OcInstallmentViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
    ) {
        var viewHolder = holder as OcInstallmentViewHolder
        var item = data.get(position)
        var total = termCount
        viewHolder.indexProgress.setMax(total)
        // The fallback of 1 feeds both the ordinal title and the label below.
        var index = item.currentTerm ?: 1
        viewHolder.indexText.setText("$index/$total")
        viewHolder.indexTitle.setText("${DrawableUtils.formatOrdinal(index)} Term")
        var principal = item.principal ?: 0L
        viewHolder.principalAmount.setText("${formatCurrency(principal, true)}")
        // Interest and penalty are each summed from their paid and unpaid parts, with null counted
        // as 0, and shown as one figure: paid interest 30, unpaid interest 20 and unpaid penalty
        // 10 give 60.
        var interest = (item.paidInterest ?: 0L) + (item.unpaidInterest ?: 0L)
        var penalty = (item.paidPenalty ?: 0L) + (item.unpaidPenalty ?: 0L)
        var interFee = interest + penalty

        var serviceFee = (item.paidServiceFee ?: 0L) + (item.unpaidServiceFee ?: 0L)

        viewHolder.interestFeeAmount.setText("${formatCurrency(interFee, true)}")
        viewHolder.serviceFeeAmount.setText("${formatCurrency(serviceFee, true)}")

        // The first row hides its top connector; INVISIBLE, unlike GONE, keeps the view's space in
        // the layout.
        if (position == 0) {
            viewHolder.topDivider.setVisibility(View.INVISIBLE)
        } else {
            viewHolder.topDivider.setVisibility(View.VISIBLE)
        }

        //最后一个目前是隐藏
        var lastIndex = data.size - 1
        // The last row likewise hides its bottom and horizontal dividers. Every other row sets
        // them back to visible, because a recycled holder may still carry the hidden state.
        if (position == lastIndex) {
            viewHolder.bottomDivider.setVisibility(View.INVISIBLE)
            viewHolder.horDivider.setVisibility(View.INVISIBLE)
        } else {
            viewHolder.bottomDivider.setVisibility(View.VISIBLE)
            viewHolder.horDivider.setVisibility(View.VISIBLE)
        }

        if (item.settlementTime != null) { //已结清
            viewHolder.amount.setTextColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_completed_color)
            )
            viewHolder.amount.setText(context.getString(ResourceIds.cs_cur_paid_off))
            viewHolder.dueDate.setVisibility(View.GONE)
            // A settled row fills the progress bar to its one-based position: with termCount 6,
            // the third row (position 2) shows 3 of 6.
            viewHolder.indexProgress.setProgress(position + 1)
            viewHolder.indexProgress.setProgressDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.cs_oc_installment_index_progress
                )
            )
            viewHolder.statusImg.setImageResource(DrawableIds.cs_oc_installment_completed_icon)
            // Both connectors start in the completed colour; the bottom one may be repainted below
            // depending on the next row.
            viewHolder.topDivider.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_completed_color)
            )
            viewHolder.bottomDivider.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_completed_color)
            )
            if (position + 1 < data.size - 1) {
                // When the next row is still unsettled, the bottom connector takes the uncompleted
                // colour, so the line changes colour where settled terms end.
                if (data.get(position + 1).settlementTime == null) {
                    viewHolder.bottomDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_oc_installment_uncompleted_color
                        )
                    )
                } else {
                    viewHolder.bottomDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            ColorIds.cs_oc_installment_completed_color
                        )
                    )
                }
            } else {
                viewHolder.bottomDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorIds.cs_oc_installment_completed_color
                    )
                )
            }

            // periodText is cleared in both branches, so a recycled holder never keeps old text.
            viewHolder.periodText.setText("")
        } else { //未结清
            val dueDate = item.repaymentDate
            // A null repayment date is passed as 0 to both DrawableUtils checks.
            if (DrawableUtils.isOverdue(dueDate ?: 0L)) {
                viewHolder.amount.setTextColor(
                    ContextCompat.getColor(context, ColorIds.cs_due_txt_color)
                )
                viewHolder.amount.setText(context.getString(ResourceIds.cs_repay_overdue))

                viewHolder.dueDate.setVisibility(View.VISIBLE)
                viewHolder.dueDate.setTextColor(
                    ContextCompat.getColor(context, ColorIds.cs_due_txt_color)
                )
                viewHolder.dueDate.setBackgroundResource(DrawableIds.cs_cl_ins_due_txt_bg)
                val overdueDays = DrawableUtils.daysOverdue(dueDate ?: 0L)
                // The third format argument is a plural suffix: 3 days gets "s", while a count of
                // 1 or less gets an empty string.
                if (overdueDays > 1) {
                    viewHolder.dueDate.setText(
                        context.getString(
                            ResourceIds.cs_cl_ins_days_overdue, overdueDays, "s"
                        )
                    )
                } else {
                    viewHolder.dueDate.setText(
                        context.getString(
                            ResourceIds.cs_cl_ins_days_overdue, overdueDays, ""
                        )
                    )
                }

                viewHolder.statusImg.setImageResource(DrawableIds.cs_oc_installment_due_icon)

                viewHolder.indexProgress.setProgressDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.cs_oc_installment_due_index_progress
                    )
                )
            } else {
                // An upcoming term shows its due date as day/month, so a repayment on the 5th of
                // March reads "05/03" inside the due-on string.
                viewHolder.dueDate.setVisibility(View.VISIBLE)
                viewHolder.dueDate.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary)
                )
                viewHolder.dueDate.setBackgroundResource(CustomViewDrawableIds.cv_shape_rect_corner_4_bg_dark)
                viewHolder.dueDate.setText(
                    context.getString(
                        ResourceIds.cs_cl_ins_due_on,
                        formatDateWithPattern(item.repaymentDate, "dd/MM")
                    )
                )

                viewHolder.statusImg.setImageResource(DrawableIds.cs_oc_bill_installment_uncompleted_icon)
                viewHolder.indexProgress.setProgressDrawable(
                    ContextCompat.getDrawable(
                        context,
                        DrawableIds.cs_oc_installment_index_progress
                    )
                )

                // The amount still owed is principal plus interest-and-penalty plus service fee,
                // each counting paid and unpaid parts: 1000 + 60 + 20 shows 1070.
                var outAmount =
                    principal + interFee + serviceFee
                viewHolder.amount.setTextColor(
                    ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary)
                )
                viewHolder.amount.setText("${formatCurrency(outAmount, true)}")
            }

            // Unsettled rows, overdue or upcoming, show an empty progress bar and
            // uncompleted-colour connectors, overriding whatever state a recycled holder held.
            viewHolder.indexProgress.setProgress(0)

            viewHolder.topDivider.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_uncompleted_color)
            )
            viewHolder.bottomDivider.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_uncompleted_color)
            )

            viewHolder.periodText.setText("")
        }

        // Tapping the amount view passes this holder and defaultViewType to
        // InstallmentExpandClickListener through a debounced listener; a new listener is set on
        // every bind.
        setDebouncedClickListener(
            InstallmentExpandClickListener(
                holder,
                CLInstallmentAdapter.defaultViewType
            ),
            viewHolder.amount
        )
    }

    /**
     * Looks up the row's views once when the holder is created, so binding makes no findViewById
     * calls.
     */
    class OcInstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topDivider: View = itemView.findViewById(ViewIds.top_divider_view)
        val bottomDivider: View = itemView.findViewById(ViewIds.bottom_divider_view)
        val horDivider: View = itemView.findViewById(ViewIds.hor_divider_view)
        val statusImg: ImageView = itemView.findViewById(ViewIds.status_img)
        val indexProgress: ProgressBar = itemView.findViewById(ViewIds.index_progress)
        val indexText: TextView = itemView.findViewById(ViewIds.index_tv)
        val indexTitle: TextView = itemView.findViewById(ViewIds.index_title_tv)

        val dueDate: TextView = itemView.findViewById(ViewIds.due_date_tv)
        val amount: TextView = itemView.findViewById(ViewIds.amount_tv)

        val principalAmount: TextView = itemView.findViewById(ViewIds.principal_amount_tv)
        val interestFeeAmount: TextView = itemView.findViewById(ViewIds.interest_fee_amount_tv)
        val serviceFeeAmount: TextView = itemView.findViewById(ViewIds.service_fee_amount_tv)
        val principalGroup: Group = itemView.findViewById(ViewIds.principal_group)
        val periodText: TextView = itemView.findViewById(ViewIds.tvPeriod)
    }
}
