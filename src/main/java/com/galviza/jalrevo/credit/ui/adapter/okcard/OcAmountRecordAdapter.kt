package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.formatCurrency
import app.util.formatRelativeDateTime
import com.galviza.jalrevo.credit.bean.resp.OcIncreaseData
import kotlin.math.abs

/**
 * Rows of the OK card's credit-limit change records: the note, the signed amount of the change and
 * when it was made. The list is the screen's own, refilled when the records arrive.
 */
class OcAmountRecordAdapter(
    val context: Context,
    val data: List<OcIncreaseData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.cs_oc_increase_record_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val vh = holder as ViewHolder
        vh.orderName.text = item.desc
        // Only a positive change gets a plus sign; a cut (or a missing amount) shows a minus.
        val amount = item.changeQuota ?: 0L
        vh.orderAmount.text = if (amount > 0) {
            "+${formatCurrency(amount, true)}"
        } else {
            "-${formatCurrency(abs(amount), true)}"
        }
        vh.orderDate.text = formatRelativeDateTime(item.createTime ?: 0L)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderName: TextView = itemView.findViewById(ViewIds.tvOrderName)
        val orderDate: TextView = itemView.findViewById(ViewIds.tvOrderDate)
        val orderAmount: TextView = itemView.findViewById(ViewIds.tvOrderAmount)
    }
}
