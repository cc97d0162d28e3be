package com.galviza.jalrevo.valrebex.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CallbackDispatcher
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp
import app.resources.LayoutIds

/**
 * Rows with itemType 1 are month headers and all other rows are transactions. showDivider and
 * useDefaultIcon are passed on to each transaction holder.
 */
class CashBoxTransactionAdapter(val showDivider: Boolean = true, val useDefaultIcon: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var transactions: MutableList<QueryCashBoxTransactionListResp.CashBoxTransaction>? = null
    var itemClickListener: OnItemClickListener? = null
    var monthClickListener: CashBoxTransactionMonthViewHolder.OnMonthClickListener? = null

    private var cashBoxListener: CashBoxListener? = null

    /**
     * Row taps (same as itemClickListener).
     */
    @JvmName("setItemClickAction")
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Taps on the status of a failed row go to the listener.
     */
    fun setListener(listener: CashBoxListener?) {
        cashBoxListener = listener
    }

    /**
     * The shown rows (the same list as transactions).
     */
    var data: MutableList<QueryCashBoxTransactionListResp.CashBoxTransaction>?
        get() = transactions
        set(value) {
            transactions = value
        }


    // Returns the transaction at the given position, or null when it is out of range
    fun getTransaction(i: Int): QueryCashBoxTransactionListResp.CashBoxTransaction? {
        // -1, as returned by indexOfFirst when nothing matches, gives null, and so does a null
        // list or an index past the end.
        return if (i == -1) null else transactions?.takeIf { it.size > i }?.let { transactions?.get(i) }
    }

    /**
     * Updates the amounts of the month item that starts at the given time
     * @param startTime Timestamp
     * @param inComeAmount Inflow
     * @param payOutAmount outflow
     */

    fun updateAmounts(startTime: Long, inComeAmount: Long, payOutAmount: Long) {
        val transactions = this.transactions ?: return
        // Only month header rows (itemType 1) are matched, by startTime. The first match wins, and
        // if none matches nothing changes.
        val indexOfFirst = transactions.indexOfFirst { it.itemType == 1 && it.startTime == startTime }
        if (indexOfFirst != -1) {
            getTransaction(indexOfFirst)?.let {
                it.inComeAmount = inComeAmount
                it.payOutAmount = payOutAmount
                // A non-empty payload sends the bind to the payload branch, which rebinds the row
                // without replacing its click dispatcher.
                notifyItemChanged(indexOfFirst, Bundle())
            }
        }
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no transaction falls back to 0, which is TYPE_TRANSACTION.
        return getTransaction(position)?.itemType ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<QueryCashBoxTransactionListResp.CashBoxTransaction>

        // 填充数据
        val transaction = getTransaction(position)
        transaction?.let {
            viewHolder.bindClickListener(position, transaction)
        }

        // 设置点击事件
        viewHolder.onItemClickListener = CallbackDispatcher(7, transaction, this)
        if (viewHolder is CashBoxTransactionViewHolder) {
            if (transaction?.transactionStatus == 3 && cashBoxListener != null) {
                viewHolder.statusView.setOnClickListener { cashBoxListener?.onClickRetry(transaction) }
            } else {
                // Other rows leave the tap to the row itself.
                viewHolder.statusView.setOnClickListener(null)
                viewHolder.statusView.isClickable = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Only type 1 gets the month holder; every other type is inflated as a transaction row.
        if (viewType == 1) {
            viewHolder = CashBoxTransactionMonthViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.mm_item_history_month, parent, false), monthClickListener)
        } else {
            viewHolder = CashBoxTransactionViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.mm_item_cash_box_transaction, parent, false), showDivider, useDefaultIcon)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as BaseViewHolder<QueryCashBoxTransactionListResp.CashBoxTransaction>
        // Determine whether to update some data individually
        if (payloads.isEmpty()) {
            // With empty payloads, super calls the two-argument overload, so this becomes a full
            // bind.
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val transaction = getTransaction(position)
            transaction?.let {
                viewHolder.bindClickListener(position, transaction)
            }
        }
    }

    /**
     * Told when the user taps the status of a failed transaction.
     */
    interface CashBoxListener {
        fun onClickRetry(data: QueryCashBoxTransactionListResp.CashBoxTransaction?)
    }

    companion object {
        const val TYPE_TRANSACTION = 0
    }
}
