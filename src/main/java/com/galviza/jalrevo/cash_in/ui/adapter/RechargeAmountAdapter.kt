/*
 * Shows a list of Long amounts as recharge choices, one inflated row per entry. The create hook
 * inflates the row layout and builds a holder that looks up its amount text view. The bind hook
 * reads the entry at the given position from the inherited data list and writes the currency
 * symbol followed by the amount's integer part.
 */
package com.galviza.jalrevo.cash_in.ui.adapter

import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.util.CommonUtils as AmountFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

class RechargeAmountAdapter(context: Context, list: MutableList<Long>) :
    MultipleRvAdapter<Long>(context, list) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RechargeAmountViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.cash_in_recharge_amount_item,
                parent,
                false
            )
        )
    }

    /**
     * The cast assumes each holder passed here was built by onCreateItemViewHolder; a holder of
     * any other type throws ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RechargeAmountViewHolder
        holder.amountTv.text = BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountIntegerPart(data[position])
    }


    /**
     * findViewById runs once per holder, so a recycled row reuses amountTv without another lookup.
     */
    class RechargeAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountTv: TextView = itemView.findViewById(ViewIdRes.amount_tv)
    }
}
