/*
 * Binds each PaymentPlanBean to a grid cell showing its place among the plans, its amount with
 * service fee, and its repayment date. The place is one-based and counted against the whole list.
 * AmountFormatter writes the amount text, and CommonUtils formats the date.
 */
package com.galviza.jalrevo.credit.ui.adapter

import common.AmountFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.bean.PaymentPlanBean
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.CircleProgressView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.util.CommonUtils

class PaymentPlanGridAdapter(context: Context) : BaseRecyclerViewAdapter<PaymentPlanBean>(
    context
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder91(
            LayoutInflater.from(mContext).inflate(R.layout.cs_layout_payment_plan_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val holder = viewHolder as ViewHolder91
        holder.itemView
            .findViewById<CircleProgressView>(R.id.clp_progress)
            .setProgress(position + 1, dataList.size)
        holder.itemView
            .findViewById<TextView>(R.id.clp_tv1)
            .text = "" + (position + 1) + " / " + dataList.size
        AmountFormatter.bind(item.currentAmount, item.currentServiceFee, holder.itemView
            .findViewById<TextView>(R.id.clp_tv2))
        holder.itemView
            .findViewById<TextView>(R.id.clp_tv3)
            .text = CommonUtils.formatDate(item.repaymentDate)

    }

    /**
     * The holder keeps no view references, so each bind looks the views up again with
     * findViewById.
     */
    inner class ViewHolder91 internal constructor(itemView: View) : BaseRecyclerViewHolder(itemView)
}
