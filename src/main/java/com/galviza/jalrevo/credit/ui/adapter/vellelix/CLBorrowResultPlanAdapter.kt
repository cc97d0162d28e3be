/*
 * Draws a repayment plan as a vertical timeline of installments. Each row shows a 1-based index,
 * the outstanding amount, the due date and a progress bar. The constructor's activity and list are
 * kept as activity and plans: rows are inflated with activity, and each item is read from plans.
 * Each row's progress bar is filled to that row's place in the list. Divider lines are hidden at
 * the start and the end, so the timeline has open ends.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.InsSingleRepaymentPlanDetail
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

/**
 * Description：Borrow result plan adapter
 */
class CLBorrowResultPlanAdapter(
    context: CLBorrowResultActivity,
    data: ArrayList<InsSingleRepaymentPlanDetail>
) : MultipleRvAdapter<InsSingleRepaymentPlanDetail>(context, data) {

    /**
     * These are typed copies of the constructor arguments. Constructor parameters are not in scope
     * inside member functions, so the bind's plain references to context and data resolve to the
     * inherited members.
     */
    val activity: CLBorrowResultActivity = context
    val plans: ArrayList<InsSingleRepaymentPlanDetail> = data

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(LayoutIds.cs_cl_borrow_result_plan_item, parent, false)
        return CLBorrowResultPlanViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CLBorrowResultPlanViewHolder
        val item: InsSingleRepaymentPlanDetail = plans[position]
        viewHolder.indexText.text = (position + 1).toString()
        // A null amount or repayment date falls back to 0, and the due date is shown as day/month.
        viewHolder.amountText.text = AmountFormatter.formatCurrency(item.outstandingAmount ?: 0L, true)
        viewHolder.dueDateText.text = context.getString(
            ResourceIds.cs_cl_installment_due_on,
            AmountFormatter.formatDateWithPattern(item.repaymentDate ?: 0L, "dd/MM")
        )
        // The bar's max is the list size and its progress is the 1-based index. For example, with
        // 3 plans the second row (position 1) shows 2 of 3, and the last row is full.
        val total = data.size
        val current = position + 1
        viewHolder.progressBar.max = total
        viewHolder.progressBar.progress = current
        // The first row hides its top divider, the last row hides its bottom divider, and middle
        // rows show both. INVISIBLE keeps the divider's space, so the row layout does not shift.
        // With a single item the first branch wins, so that row's bottom divider stays visible.
        if (position == 0) {
            viewHolder.topDivider.visibility = View.INVISIBLE
            viewHolder.bottomDivider.visibility = View.VISIBLE
        } else if (position == data.size - 1) {
            viewHolder.topDivider.visibility = View.VISIBLE
            viewHolder.bottomDivider.visibility = View.INVISIBLE
        } else {
            viewHolder.topDivider.visibility = View.VISIBLE
            viewHolder.bottomDivider.visibility = View.VISIBLE
        }
    }

    class CLBorrowResultPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val indexText: TextView = view.findViewById(ViewIds.index_tv)
        val amountText: TextView = view.findViewById(ViewIds.amount_tv)
        val dueDateText: TextView = view.findViewById(ViewIds.due_date_tv)
        val progressBar: ProgressBar = view.findViewById(ViewIds.plan_progress_pb)
        val topDivider: View = view.findViewById(ViewIds.top_divider_view)
        val bottomDivider: View = view.findViewById(ViewIds.bottom_divider_view)
    }
}
