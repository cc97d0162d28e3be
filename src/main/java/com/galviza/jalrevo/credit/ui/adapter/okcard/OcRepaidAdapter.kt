package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

/**
 * Repaid records of an OK card bill (OcRepaidListActivity). Rows are OcRepaidListDetail: amount,
 * business description and the repayment time.
 */
class OcRepaidAdapter(
    context: Context,
    list: ArrayList<Any>
) : BaseRecyclerViewAdapter<Any>(context) {

    init {
        setDataList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cs_oc_repaid_list_item, parent, false)
        return OcRepaidViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OcRepaidViewHolder
        val item = getItem(position) as OcRepaidListDetail
        h.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, item, position) }
        // A null amount is shown as zero, as in the credit-loan repayment list.
        h.amountText.text = AmountFormatter.formatCurrency(item.amount ?: 0L, true)
        h.titleText.text = item.bizDesc
        // The repayment date when present, else the record's creation time.
        h.dateText.text = AmountFormatter.formatDateWithPattern(item.repaymentDateStamp ?: item.createTime ?: 0L, "HH:mm, MMM dd, yyyy")
    }

    class OcRepaidViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.oc_repaid_title_tv)
        val amountText: TextView = view.findViewById(R.id.oc_bill_repaid_amount_tv)
        val dateText: TextView = view.findViewById(R.id.oc_repaid_date_tv)
    }
}
