/*
 * Fills repayment-record rows from OcRepaidListDetail items. Each row shows a title that holds the
 * formatted amount, the creation time as a date string, and the business description.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils

class CLRepaymentAdapter(context: Context, items: MutableList<OcRepaidListDetail>) :
    MultipleRvAdapter<OcRepaidListDetail>(context, items) {
    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
           LayoutInflater.from(context).inflate(LayoutIds.cs_cl_repayment_item, parent, false)
        return CLRepaymentViewHolder(view!!)
    }
    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as CLRepaymentViewHolder
        val detailInfo = data[position]
        // A null amount falls back to 0 so the row still binds, and the formatted amount is
        // inserted into the cs_cl_item_repayment string.
        holder.titleText.text = context.getString(
            ResourceIds.cs_cl_item_repayment,
            CommonUtils.formatCurrency(detailInfo.amount ?: 0,true)
        )
        // A null createTime is formatted as timestamp 0. The pattern gives 24-hour time, then the
        // abbreviated month name, the two-digit day and the four-digit year.
        holder.dateText.text = CommonUtils.formatDateWithPattern(detailInfo.createTime ?: 0,"HH:mm, MMM dd, yyyy")
        // bizDesc is assigned as it is, so a null value leaves the type view empty.
        holder.typeText.text = detailInfo.bizDesc

    }

    class CLRepaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.cl_repayment_title_tv)
        val dateText: TextView = itemView.findViewById(ViewIds.cl_repayment_date_tv)
        val typeText: TextView = itemView.findViewById(ViewIds.repayment_type_tv)
    }
}
