/*
 * Shows withdraw amounts as fixed-width grid cells, one inflated row per Long entry. The create
 * hook inflates the cell and the holder caches its text view. The bind hook writes the currency
 * symbol plus the amount without decimals, then resizes the cell so four fit across the screen.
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
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import com.galviza.jalrevo.util.ScreenUtils

class WithdrawAmountAdapter(context: Context, list: MutableList<Long>) :
    MultipleRvAdapter<Long>(context, list) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WithdrawAmountViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.ci_recharge_amount_item,
                parent,
                false
            )
        )
    }

    /**
     * The cast assumes the holder came from onCreateItemViewHolder. Any other holder type throws
     * ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as WithdrawAmountViewHolder
        holder.amountTv.text = BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountNoDecimals(data[position])
        // four items share the screen width minus 56dp
        val layoutParams = holder.itemView.layoutParams
        // On a 1080px screen at density 3, 56dp is 168px, so each cell gets (1080 - 168) / 4 =
        // 228px. Integer division drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(56f))/4
        // Assigning layoutParams back makes the view request a layout with the new width.
        holder.itemView.layoutParams = layoutParams
    }


    class WithdrawAmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val amountTv: TextView = itemView.findViewById(ViewIdRes.amount_tv)
    }
}
