package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail

/**
 * Repayment records of an OK card bill: the home bill tab (OcBillFragment, adapterType 0) and the
 * bill detail page (OcBillDetailActivity, adapterType 1). Rows are OcRepaidListDetail.
 */
class OcBillAdapter(
    val owner: Any,
    val dataList: ArrayList<Any>,
    val adapterType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClick: ((View, Any, Int) -> Unit)? = null

    private var onRowClick: ((Int, View, Int, Int) -> Unit)? = null

    /** (view, item, position). */
    fun setItemClickListener(listener: (view: View, item: Any, position: Int) -> Unit) {
        itemClick = listener
    }

    /** (itemType, view, adapterType, position). */
    fun setOnItemClickListener(listener: (itemType: Int, view: View, adapterType: Int, position: Int) -> Unit) {
        onRowClick = listener
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cs_oc_bill_item, parent, false)
        return OcBillViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OcBillViewHolder
        val item = dataList[position] as OcRepaidListDetail
        // A null amount is shown as zero, as in the credit-loan repayment list.
        h.amountText.text = CommonUtils.formatCurrency(item.amount ?: 0L, true)
        h.titleText.text = item.merchantName ?: item.bizDesc
        h.dateText.text = CommonUtils.formatDateWithPattern(item.createTime ?: 0L, "HH:mm, MMM dd, yyyy")
        h.itemView.setOnClickListener {
            val pos = h.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClick?.invoke(it, dataList[pos], pos)
            onRowClick?.invoke(getItemViewType(pos), it, adapterType, pos)
        }
    }

    class OcBillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.oc_bill_item_title_tv)
        val amountText: TextView = view.findViewById(R.id.oc_bill_item_amount_tv)
        val dateText: TextView = view.findViewById(R.id.oc_bill_item_date_tv)
    }
}
