/*
 * Lists past cash loan borrow records, and each row shows the loan amount, the loan time and a
 * repayment status. It fills in the two MultipleRvAdapter hooks: row creation and the bind for
 * each position. The bind maps the numeric repaymentStatus onto one of three status strings, each
 * paired with its own text color. Every branch sets both the text and the color, so a recycled row
 * never keeps an earlier label or color.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.CLHistoryBillDetail
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

/**
 * Description：Cash loan borrow adapter
 */
class CLBorrowAdapter(
    context: Context,
    list: MutableList<CLHistoryBillDetail>
) : MultipleRvAdapter<CLHistoryBillDetail>(context, list) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.cs_cl_borrow_item, parent, false)
        return CLBorrowViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CLBorrowViewHolder
        val item: CLHistoryBillDetail = data[position]
        // A null amount or time falls back to 0 before formatting, so a record with missing fields
        // still binds.
        viewHolder.titleText.text = AmountFormatter.formatCurrency(item.loanAmount ?: 0L, true)
        viewHolder.dateText.text = AmountFormatter.formatDateWithPattern(item.loanTime ?: 0L, "HH:mm, MMM dd, yyyy")
        // When repaymentStatus is null, the safe call yields null, and null == true is false, so a
        // null status fails both checks. Status 2 shows overdue and status 1 shows not paid off.
        if (item.repaymentStatus?.equals(2) == true){
            viewHolder.statusText.text = context.getString(ResourceIds.cs_cl_bill_overdue)
            viewHolder.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_cl_bill_overdue_txt_color
                )
            )
        }else if (item.repaymentStatus?.equals(1) == true){
            viewHolder.statusText.text = context.getString(ResourceIds.cs_cl_bill_not_paid_off)
            viewHolder.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_cl_no_pay_off_txt_color
                )
            )
        }else{
            // Every other value lands here and is shown as paid off, including null, 0 and 3.
            viewHolder.statusText.text = context.getString(ResourceIds.cs_cl_bill_paid_off)
            viewHolder.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.cs_cl_pay_off_txt_color
                )
            )
        }
    }

    class CLBorrowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(ViewIds.cl_borrow_title_tv)
        val dateText: TextView = view.findViewById(ViewIds.cl_borrow_date_tv)
        val statusText: TextView = view.findViewById(ViewIds.cl_borrow_status_tv)
    }
}
