/*
 * Feeds a RecyclerView from a nullable list of cash box transactions, building a month header row
 * when an item's itemType is 1 and a transaction row for any other type. Every lookup goes through
 * getTransaction, so a null list or an out-of-range position yields null instead of an exception.
 * A full bind hands the transaction to the holder and attaches a CallbackDispatcher built from it
 * and this adapter. A partial bind with payloads only rebinds the data, and an empty payload list
 * falls back to the full bind.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import app.dispatch.CallbackDispatcher
import app.resources.LayoutIds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.carousel.CarouselSnapHelper
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener
import com.galviza.jalrevo.valrebex.bean.resp.QueryCashBoxTransactionListResp.CashBoxTransaction
import com.galviza.jalrevo.valrebex.ui.fragment.FundTransactionMonthClickListener

class FundTransactionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var transactions: List<CashBoxTransaction>? = null

    var listener: FundTransactionMonthClickListener? = null

    /** Told of the transaction row tapped (as CashBoxTransactionAdapter's item listener). */
    var itemClickListener: OnItemClickListener? = null

    var carouselHelper: CarouselSnapHelper? = null

    val showDetail: Boolean = true

    val showArrow: Boolean = false

    /**
     * Returns null for -1 (RecyclerView.NO_POSITION), for any index at or past the size, and when
     * transactions is null; e.g. size 3 with position 3 gives null.
     */
    fun getTransaction(position: Int): CashBoxTransaction? {
        if (position == -1) return null
        if ((transactions?.size ?: 0) <= position) return null
        return transactions?.get(position)
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val transaction = getTransaction(position)
        // A missing transaction maps to DEFAULT_VALUE (0), which onCreateViewHolder turns into a
        // plain transaction row.
        return transaction?.itemType ?: DEFAULT_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<CashBoxTransaction>)?.let {
            val transaction = getTransaction(position)
            transaction?.let {
                holder.bindClickListener(position, it)
            }
            // Assigned on every full bind, even when the transaction is null, so a recycled holder
            // takes the dispatcher for its new row.
            holder.onItemClickListener = CallbackDispatcher(8, transaction,this )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is a month header wired to listener; every other type becomes a transaction row
        // configured with showDetail and showArrow.
        val holder = when (viewType) {
            1 -> {
                CashBoxTransactionMonthViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.mm_item_history_month, parent, false),listener)
            }
            else -> {
                CashBoxTransactionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.mm_item_fund_transaction, parent, false),showDetail,showArrow)
            }
        }
        return holder
    }

    /**
     * 部分局部刷新
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BaseViewHolder<CashBoxTransaction>)?.let {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(it, position, payloads)
            } else {
                // With payloads only the data is rebound; the dispatcher from the last full bind
                // stays in place.
                val transaction = getTransaction(position)
                transaction?.let {
                    holder.bindClickListener(position, it)
                }
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
