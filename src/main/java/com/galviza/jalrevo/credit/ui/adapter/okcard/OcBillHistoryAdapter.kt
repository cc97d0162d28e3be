package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcHistoryBillListDetail

/**
 * Past OK card bills (OcBillHistoryActivity). Rows are OcHistoryBillListDetail; an empty list
 * shows the single empty row.
 */
class OcBillHistoryAdapter(
    val mContext: Context,
    val dataList: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * (itemType, view, adapterType, position): item rows only; this adapter has the one adapter
     * type 0.
     */
    private var onRowClick: ((Int, View, Int, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (itemType: Int, view: View, adapterType: Int, position: Int) -> Unit) {
        onRowClick = listener
    }

    override fun getItemCount() = if (dataList.isEmpty()) 1 else dataList.size

    override fun getItemViewType(position: Int) = if (dataList.isEmpty()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(inflater.inflate(R.layout.cs_oc_bill_history_empty, parent, false))
        } else {
            HistoryViewHolder(inflater.inflate(R.layout.cs_oc_bill_history_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is HistoryViewHolder) return
        val item = dataList[position] as OcHistoryBillListDetail
        // Bill cycle as "dd MMM - dd MMM", the same date form the bill detail title uses.
        holder.cycleText.text = CommonUtils.formatDateWithPattern(item.beginTimeStamp, "dd MMM") + " - " +
                CommonUtils.formatDateWithPattern(item.endTimeStamp, "dd MMM")
        // Used amount with the instalment service fees, paid and unpaid, as on the bill detail page.
        holder.amountText.text = CommonUtils.formatCurrency((item.usedAmount ?: 0) + (item.unpaidInstallmentServiceFee
            ?: 0) + (item.paidInstallmentServiceFee ?: 0), true)
        holder.itemView.setOnClickListener {
            onRowClick?.invoke(TYPE_ITEM, it, 0, holder.adapterPosition)
        }
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cycleText: TextView = view.findViewById(R.id.history_bill_title_tv)
        val amountText: TextView = view.findViewById(R.id.history_bill_amount_tv)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_ITEM = 1
    }
}
