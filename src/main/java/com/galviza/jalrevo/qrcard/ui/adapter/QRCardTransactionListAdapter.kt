/*
 * Lists QR card transactions in a RecyclerView, binding each QRCardTransactionDetail to one row
 * with a signed amount, formatted pay time, description and a status colour. Callers assign the
 * transactions list, and the item count follows it, staying zero while the list is null.
 */
package com.galviza.jalrevo.qrcard.ui.adapter

import aj.AppIdRes
import aj.AppLayoutRes
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.valrebex.ui.adapter.BaseViewHolder
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.qrcard.bean.QRCardTransactionDetail

class QRCardTransactionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var transactions: List<QRCardTransactionDetail>? = null
    /**
     * Captured from the parent in onCreateViewHolder, which RecyclerView runs before a holder is
     * bound, so the colour lookups in onBindViewHolder find it initialised.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(AppLayoutRes.qr_card_transaction_item, parent, false)
        return TransactionListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionListViewHolder
        // The safe call only guards a null list; bind runs only after getItemCount has reported a
        // non-empty list.
        val transaction = transactions?.get(position)
        viewHolder.itemView.setOnClickListener(ItemClickListener(viewHolder, transaction) )
        transaction?.let {
            // Only positive amounts get an explicit '+' prefix; for example, 150 shows as '+'
            // followed by AmountFormatUtils.format(150), while 0 and negatives are shown exactly
            // as the formatter returns them.
            viewHolder.amountText.text = if (it.amount > 0) {
                StringBuilder().append('+').append(AmountFormatUtils.format(it.amount)).toString()
            } else {
                AmountFormatUtils.format(it.amount)
            }

            viewHolder.dateText.text = DateUtils.format(it.payTime)
            viewHolder.nameText.text = it.businessDesc
            viewHolder.statusText.text = it.statusDesc
            // Status codes 1, 2 and 3 map to their own colour resources; any other code falls back
            // to the default colour.
            val statusColor = when (transaction.status) {
                1 -> ContextCompat.getColor(mContext, ColorRes.cv_color_fbb700)
                2 -> ContextCompat.getColor(mContext, ColorRes.cv_color_38d79f)
                3 -> ContextCompat.getColor(mContext, ColorRes.base_color_fail)
                else -> ContextCompat.getColor(mContext, ColorRes.cv_color_979797)
            }
            viewHolder.statusText.setTextColor(statusColor)
        }
        viewHolder.listener = View.OnClickListener { }

    }
    inner class TransactionListViewHolder(itemView: View) : BaseViewHolder<QRCardTransactionDetail>(itemView) {
        val nameText: TextView = itemView.findViewById(AppIdRes.tvTransactionName)
        val dateText: TextView = itemView.findViewById(AppIdRes.tvTransactionDate)
        val amountText: TextView = itemView.findViewById(AppIdRes.tvTransactionAmount)
        val statusText: TextView = itemView.findViewById(AppIdRes.tvTransactionStatus)
        var listener: View.OnClickListener? = null
    }

}
