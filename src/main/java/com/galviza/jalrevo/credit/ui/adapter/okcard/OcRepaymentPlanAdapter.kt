package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.SpreadRepaymentPlan
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

/**
 * Terms of a spread (instalment) repayment plan, one row per term, in the OK card instalment row
 * layout: term index, due date, the term's amount and its principal and service fee.
 */
class OcRepaymentPlanAdapter(
    context: Context,
    plans: List<SpreadRepaymentPlan>
) : MultipleRvAdapter<SpreadRepaymentPlan>(context, plans.toMutableList()) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OcBillInstallmentAdapter.OcInstallmentViewHolder(
            LayoutInflater.from(context).inflate(LayoutIds.cs_oc_bill_installmen_item, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OcBillInstallmentAdapter.OcInstallmentViewHolder).apply {
            val item = data[position]
            // The bar fills one step per term, so the third of six rows shows 3 of 6.
            indexProgress.max = data.size
            indexProgress.progress = position + 1
            indexTv.text = "${item.currentTerm ?: position + 1}/${data.size}"
            dueDateTv.text = context.getString(
                ResourceIds.cs_oc_cur_installment_due_date,
                AmountFormatter.formatDateWithPattern(item.repaymentDateStamp, "dd/MM")
            )
            // The term's amount as the plan states it; missing parts count as zero.
            amountTv.text = AmountFormatter.formatCurrency(
                item.currentAmountSum ?: ((item.currentPrincipal ?: 0L) + (item.currentServiceFee ?: 0L)),
                true
            )
            principalAmountTv.text = AmountFormatter.formatCurrency(item.currentPrincipal ?: 0L, true)
            serviceFeeAmountTv.text = AmountFormatter.formatCurrency(item.currentServiceFee ?: 0L, true)
            // A plan lists terms still to be paid, so none shows the paid-off mark.
            paidOffTv.visibility = View.GONE
            // The first row has no divider above and the last none below; INVISIBLE keeps rows
            // aligned.
            topDividerView.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            val last = position == data.size - 1
            bottomDividerView.visibility = if (last) View.INVISIBLE else View.VISIBLE
            horDividerView.visibility = if (last) View.INVISIBLE else View.VISIBLE
        }
    }
}
