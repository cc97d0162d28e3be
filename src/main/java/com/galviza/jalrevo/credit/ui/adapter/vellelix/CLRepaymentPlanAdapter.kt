/*
 * Lists the instalments of a repayment plan as a vertical timeline. Each row shows the due date, a
 * term ordinal from DrawableUtils.numToIndex, an index of the form n/total, the summed amount due,
 * the interest and, when positive, the service fee. A progress bar is filled to position+1 out of
 * the list size. Top and bottom dividers are shown or hidden according to the row's position.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import common.DrawableUtils
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils

class CLRepaymentPlanAdapter(context: Context, plans: MutableList<com.galviza.jalrevo.credit.bean.resp.RepaymentPlan> ) :
    MultipleRvAdapter<com.galviza.jalrevo.credit.bean.resp.RepaymentPlan>(context, plans) {
    private val context6 = context
    /**
     * Binding reads each row's item from plans, but the progress bar and the dividers take their
     * size from data.
     */
    private val plans = plans

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context6).inflate(LayoutIds.cs_cl_repayment_plan_item, parent, false)

        return CLRepaymentPlanViewHolder(view!!)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as CLRepaymentPlanViewHolder

        val plan = plans[position]

        // position is zero-based, so position+1 gives the one-based term number passed to
        // numToIndex and shown in the index text.
        val numToIndex = DrawableUtils.numToIndex(position+1)
        holder.planTitleText.text = context.getString(ResourceIds.cs_cl_installment_due_on,CommonUtils.formatTimestampWithPattern(plan.repaymentDate?:0L,"dd MMM, yyyy"))
        holder.curPlanText.text = "$numToIndex Term"
        holder.indexText.text = "${position+1}/${plans.size}"
        // The amount due is principal plus interest plus service fee, with each null read as 0.
        // For example, 1000 + 50 + 10 is formatted from 1060.
        holder.dueDateText.text = CommonUtils.formatCurrency((plan.principal?:0L) + (plan.interest?:0L) + (plan.serviceFee?:0L),true)
        holder.planAmountText.text = context.getString(ResourceIds.cs_cl_interest_incl, CommonUtils.formatCurrency(plan.interest?:0L,true))
        // The fee line is hidden when the fee is null or zero, which also keeps a recycled row
        // from showing an older fee.
        if((plan.serviceFee ?: 0L) > 0){
            holder.serviceFeeText.text = context.getString(ResourceIds.cs_repay_plan_service_fee,CommonUtils.formatCurrency(plan.serviceFee ?: 0L,true))
            holder.serviceFeeText.visibility = View.VISIBLE
        }else{
            holder.serviceFeeText.visibility = View.GONE
        }
        val max = data.size
        // For example, in a 4-item list the row at position 1 gets max 4 and progress 2, so half
        // the bar is filled.
        holder.progressBar.max = max
        holder.progressBar.progress = position+1
        val topDivider = holder.topDivider
        val bottomDivider = holder.bottomDivider
        // The first row hides its top divider with INVISIBLE so its space is kept, and with a
        // single row its bottom divider is GONE too. The last row hides its bottom divider, and
        // middle rows show both.
        if(position == 0){
            topDivider.visibility = View.INVISIBLE
            if(data.size > 1){
                bottomDivider.visibility = View.VISIBLE
            }else{
                bottomDivider.visibility = View.GONE
            }
        }else if( position == data.size - 1 ){
            topDivider.visibility = View.VISIBLE
            bottomDivider.visibility = View.INVISIBLE
        }else{
            topDivider.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
        }

    }

    class CLRepaymentPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planTitleText: TextView = itemView.findViewById(ViewIds.plan_title_tv)
        val curPlanText : TextView = itemView.findViewById(ViewIds.cur_plan_tv)
        val indexText: TextView = itemView.findViewById(ViewIds.index_tv)
        val dueDateText : TextView = itemView.findViewById(ViewIds.due_date_tv)
        val planAmountText :TextView = itemView.findViewById(ViewIds.plan_amount_tv)
        val serviceFeeText:TextView = itemView.findViewById(ViewIds.service_fee_amount_tv)
        val progressBar : ProgressBar = itemView.findViewById(ViewIds.plan_progress_pb)
        val topDivider : View = itemView.findViewById(ViewIds.top_divider_view)
        val bottomDivider : View = itemView.findViewById(ViewIds.bottom_divider_view)

    }

}
