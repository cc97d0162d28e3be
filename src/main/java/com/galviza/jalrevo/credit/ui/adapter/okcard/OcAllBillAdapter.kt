package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.AllBillDetail

/**
 * Outstanding OK card bills (OcAllBillActivity). mode 0 lists all bills, 1 the bills due now and
 * 2 the overdue bills; only overdue rows show their unpaid penalty.
 */
class OcAllBillAdapter(
    val mContext: Context,
    val mDataList: MutableList<Any?>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onRowClick: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (view: View, position: Int) -> Unit) {
        onRowClick = listener
    }

    override fun getItemCount() = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cs_oc_all_bill_item, parent, false)
        return AllBillViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AllBillViewHolder
        val item = mDataList[position] as AllBillDetail
        h.cycleText.text = "${item.beginTime ?: ""} - ${item.endTime ?: ""}"
        h.amountText.text = CommonUtils.formatCurrency(item.outstandingAmount ?: 0L, true)
        h.dueDateText.text = item.repaymentDate
        if (mode == MODE_OVERDUE) {
            h.penaltyText.visibility = View.VISIBLE
            h.penaltyText.text = CommonUtils.formatCurrency(item.unpaidPenalty ?: 0L, true)
        } else {
            h.penaltyText.visibility = View.GONE
        }
        h.itemView.setOnClickListener { onRowClick?.invoke(it, h.adapterPosition) }
    }

    class AllBillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cycleText: TextView = view.findViewById(R.id.all_bill_cycle_tv)
        val amountText: TextView = view.findViewById(R.id.all_bill_amount_tv)
        val dueDateText: TextView = view.findViewById(R.id.all_bill_due_date_tv)
        val penaltyText: TextView = view.findViewById(R.id.all_bill_penalty_tv)
    }

    companion object {
        const val MODE_ALL = 0
        const val MODE_DUE = 1
        const val MODE_OVERDUE = 2
    }
}
