/*
 * Shows repayment bill records, one per row, each with an amount line, a time line and a business
 * description. It builds on MultipleRvAdapter. onCreateItemViewHolder supplies the item layout,
 * and createEmptyViewHolder supplies a separate layout for the empty-list row.
 * onBindItemViewHolder reads the record at the given position from data and formats it into the
 * three text fields.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

/**
 * Description：Repayment Bill adapter
 */
class CLBillRepaymentAdapter(
    context: Context,
    list: MutableList<OcRepaidListDetail>
) : MultipleRvAdapter<OcRepaidListDetail>(context, list) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.cs_cl_bill_repayment_item, parent, false)
        return CLRepaymentViewHolder(view)
    }

    /**
     * Wraps this adapter's own empty layout in the base class's EmptyViewHolder.
     */
    override fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.cs_cl_bill_repayment_empty_item, parent, false)
        return MultipleRvAdapter.EmptyViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CLRepaymentViewHolder
        val item: OcRepaidListDetail = data[position]
        // A null amount is formatted as 0 and passed into the repayment string resource. A null
        // createTime likewise falls back to 0 before the hour-minute and date pattern is applied.
        viewHolder.titleText.text  = context.getString(
            ResourceIds.cs_cl_item_repayment , AmountFormatter.formatCurrency(item.amount ?: 0L, false))
        viewHolder.dateText.text = AmountFormatter.formatDateWithPattern(item.createTime ?: 0L, "HH:mm, MMM dd, yyyy")
        // bizDesc is shown as given, with no fallback for null.
        viewHolder.typeText.text = item.bizDesc
    }

    class CLRepaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(ViewIds.cl_repayment_title_tv)
        val dateText: TextView = view.findViewById(ViewIds.cl_repayment_date_tv)
        val typeText: TextView = view.findViewById(ViewIds.repayment_type_tv)
    }
}
