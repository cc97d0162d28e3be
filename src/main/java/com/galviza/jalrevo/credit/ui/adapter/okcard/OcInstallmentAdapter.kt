/*
 * Renders an installment repayment plan as a vertical timeline with one row per term, implementing
 * MultipleRvAdapter's item hooks. Every row reads the whole list: its size sets the progress
 * maximum and the total in the term label. The next item's settlement decides the colour of the
 * connector below a settled row. Each row shows the term's total due, the principal and service
 * fee broken out, and the due date as day and month. Whether settlementTime is set chooses between
 * the completed and the pending look. A tap on the total amount goes to
 * InstallmentExpandClickListener.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.rsp.OfflineInstallmentRepaymentPlanPO
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import app.installment.InstallmentExpandClickListener
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import viewutil.ClickUtils as ClickHelper

class OcInstallmentAdapter(
    context: Context,
    list: MutableList<OfflineInstallmentRepaymentPlanPO>
) : MultipleRvAdapter<OfflineInstallmentRepaymentPlanPO>(context, list) {

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OcInstallmentViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutIds.cs_oc_installmen_item, parent, false
            )
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OcInstallmentViewHolder
        // For term 2 of a 6-item plan, the progress maximum is 6 and the index label reads "2/6";
        // currentTerm is shown as given and is not derived from the position.
        val item = data[position]
        //进度条
        viewHolder.progressView.max = data.size
        //进度指示文案
        viewHolder.indexTextView.text = "${item.currentTerm}/${data.size}"
        viewHolder.indexTitleView.text = item.currentTermDesc
        // The due date keeps only day and month, through the dd/MM pattern.
        viewHolder.dueDateView.text = context.getString(
            ResourceIds.cs_oc_cur_installment_due_date,
            AmountFormatter.formatDateWithPattern(item.repaymentDateStamp, "dd/MM")
        )
        // The headline amount adds principal and service fee, taking nulls as 0; a principal of
        // 1000 and a fee of 50 show 1050, while the two lines below show 1000 and 50 separately.
        viewHolder.amountView.text =
            AmountFormatter.formatCurrency(
                (item.currentAmount ?: 0) + (item.currentServiceFee ?: 0),
                true
            )

        viewHolder.principalAmountView.text = AmountFormatter.formatCurrency(
            item.currentAmount ?: 0L,
            true
        )
        viewHolder.serviceFeeAmountView.text = AmountFormatter.formatCurrency(
            item.currentServiceFee ?: 0L,
            true
        )

        // Hides the connector above the first node so the timeline starts with an open end.
        if (position == 0) {
            viewHolder.topDividerView.visibility = View.INVISIBLE
        } else {
            viewHolder.topDividerView.visibility = View.VISIBLE
        }
        // On the last row both the bottom connector and horDividerView are hidden, so the timeline
        // ends there.
        if (position == data.size - 1) {
            viewHolder.bottomDividerView.visibility = View.INVISIBLE
            viewHolder.horDividerView.visibility = View.INVISIBLE
        } else {
            viewHolder.bottomDividerView.visibility = View.VISIBLE
            viewHolder.horDividerView.visibility = View.VISIBLE
        }

        // Settled rows fill the progress bar up to their own position, so position 2 in a 6-term
        // plan shows 3 of 6; unsettled rows reset it to 0.
        if (item.settlementTime != null) {
            //已结清
            viewHolder.progressView.progress = position + 1
            viewHolder.statusImageView.setImageResource(DrawableIds.cs_oc_installment_completed_icon)
            viewHolder.topDividerView.setBackgroundColor(
                ContextCompat.getColor(
                    context, ColorIds.cs_oc_installment_completed_color
                )
            )
            // This completed colour is then overwritten just below by the colour chosen from the
            // next term's state.
            viewHolder.bottomDividerView.setBackgroundColor(
                ContextCompat.getColor(
                    context, ColorIds.cs_oc_installment_completed_color
                )
            )
            viewHolder.paidOffView.visibility = View.VISIBLE

            // The connector under a settled row takes the pending colour when the next term is
            // unsettled, which marks where paid terms end. For the sequence settled, settled,
            // unsettled, only row 1's bottom connector changes colour. The last row always takes
            // the completed colour here.
            if (position < data.size - 1 && data[position + 1].settlementTime == null) {
                viewHolder.bottomDividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorIds.cs_oc_installment_uncompleted_color
                    )
                )
            } else {
                viewHolder.bottomDividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, ColorIds.cs_oc_installment_completed_color
                    )
                )
            }
        } else {
            // Pending rows reset every state the settled branch may have left on a recycled
            // holder: progress, both connector colours, the icon and the paid-off label.
            viewHolder.progressView.progress = 0
            viewHolder.topDividerView.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_uncompleted_color)
            )
            viewHolder.bottomDividerView.setBackgroundColor(
                ContextCompat.getColor(context, ColorIds.cs_oc_installment_uncompleted_color)
            )
            viewHolder.statusImageView.setImageResource(DrawableIds.cs_oc_bill_installment_uncompleted_icon)
            viewHolder.paidOffView.visibility = View.GONE
        }
        // Only the total amount view is clickable; its listener receives the holder and the fixed
        // argument 2.
        ClickHelper.setDebouncedClickListener(
            InstallmentExpandClickListener(
                holder, 2
            ),
            viewHolder.amountView
        )
    }

    /**
     * Holds the views of one timeline row, looked up once when the holder is created.
     */
    class OcInstallmentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @JvmField
        val topDividerView: View = itemView.findViewById(ViewIds.top_divider_view)
        @JvmField
        val bottomDividerView: View = itemView.findViewById(ViewIds.bottom_divider_view)
        @JvmField
        val horDividerView: View = itemView.findViewById(ViewIds.hor_divider_view)
        @JvmField
        val statusImageView: ImageView = itemView.findViewById(ViewIds.status_img)
        @JvmField
        val progressView: ProgressBar = itemView.findViewById(ViewIds.index_progress)
        @JvmField
        val indexTextView: TextView = itemView.findViewById(ViewIds.index_tv)
        @JvmField
        val indexTitleView: TextView = itemView.findViewById(ViewIds.index_title_tv)
        @JvmField
        val dueDateView: TextView = itemView.findViewById(ViewIds.due_date_tv)
        @JvmField
        val paidOffView: TextView = itemView.findViewById(ViewIds.paid_off_tv)
        @JvmField
        val amountView: TextView = itemView.findViewById(ViewIds.amount_tv)
        @JvmField
        val principalAmountView: TextView = itemView.findViewById(ViewIds.principal_amount_tv)
        @JvmField
        val serviceFeeAmountView: TextView = itemView.findViewById(ViewIds.service_fee_amount_tv)
        @JvmField
        val principalGroup: Group = itemView.findViewById(ViewIds.principal_group)
    }
}
