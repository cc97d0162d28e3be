/*
 * Shows a list of quota change records, each row giving the record's description, a signed amount
 * and a relative time. The list lives in the mutable records property, which getItemCount and
 * onBindViewHolder both read, so after replacing it the caller must notify the adapter for rows to
 * update. A null list shows no rows.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.formatCurrency
import app.util.formatRelativeDateTime
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.RaiseRecord
import kotlin.math.abs

class CLCreditManagementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var records: List<RaiseRecord>? = null

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = records?.get(position) ?: return
        val vh = holder as ViewHolder

        vh.orderName.text = item.desc

        val amount = item.changeQuota ?: 0L
        // Only strictly positive amounts get a plus sign. Zero and negatives take the minus branch
        // with the absolute value, so -500 shows as "-" plus formatted 500, and a null change
        // shows as "-" plus formatted 0.
        val finalAmount = if (amount > 0) {
            "+${formatCurrency(amount, true)}"
        } else {
            "-${formatCurrency(abs(amount), true)}"
        }

        vh.orderAmount.text = finalAmount

        // A null createTime is formatted as 0.
        val dateStr = formatRelativeDateTime(item.createTime ?: 0L)
        vh.orderDate.text = dateStr

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cs_cl_item_credit_management, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val orderName: TextView = itemView.findViewById(ViewIds.tvOrderName)
        val orderDate: TextView = itemView.findViewById(ViewIds.tvOrderDate)
        val orderAmount: TextView = itemView.findViewById(ViewIds.tvOrderAmount)

    }
}
