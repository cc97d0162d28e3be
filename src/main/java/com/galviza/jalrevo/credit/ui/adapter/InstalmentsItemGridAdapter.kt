package com.galviza.jalrevo.credit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.credit.R
import common.AmountFormatter

/**
 * Instalment plans of the OK card payment method, two per row (InstalmentsOkCardPaymentItem).
 * A cell shows the number of instalments and the amount of each, service fee included; the
 * selected cell is drawn selected and the recommended one carries the recommend tag. Tapping a
 * cell selects it and reports its index to onPlanSelectListener.
 */
class InstalmentsItemGridAdapter(val context: Context) : RecyclerView.Adapter<InstalmentsItemGridAdapter.PlanViewHolder>() {

    var planList: List<PaymentPlanPageBean> = ArrayList()

    /** Index of the selected plan; -1 while none is selected. */
    var selectedIndex: Int = -1

    /** Index of the recommended plan; -1 when none is recommended. */
    var recommendIndex: Int = -1

    var onPlanSelectListener: ((Int) -> Unit)? = null

    override fun getItemCount() = planList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cs_item_instalments_plan_grid, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = planList[position]
        val terms = plan.installmentRepaymentPlanBOList?.size ?: 0
        holder.termsText.text = "${terms}x"
        holder.amountText.text = AmountFormatter.formatAmount(plan.installmentAmount + plan.installmentServiceFee)
        holder.recommendTag.visibility = if (position == recommendIndex) View.VISIBLE else View.GONE
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = index
            notifyDataSetChanged()
            onPlanSelectListener?.invoke(index)
        }
    }

    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val termsText: TextView = view.findViewById(R.id.tv_plan_terms)
        val amountText: TextView = view.findViewById(R.id.tv_plan_amount)
        val recommendTag: View = view.findViewById(R.id.tv_plan_recommend)
    }
}
