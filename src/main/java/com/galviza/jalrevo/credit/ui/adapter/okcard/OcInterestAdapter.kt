/*
 * Shows a list of IntervalRule tiers, one row per tier, each with an amount band and a penalty
 * amount, both prefixed by the app's currency symbol. onCreateViewHolder inflates a row and caches
 * its three views in OcInterestViewHolder. onBindViewHolder fills them from mData by position and
 * hides the divider on the final row only.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.resp.IntervalRule

class OcInterestAdapter(
    val mContext: Activity,
    val mData: ArrayList<IntervalRule>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        val h = holder as OcInterestViewHolder

        // A tier with a maxAmount reads as a closed band "min - max"; without one it is
        // open-ended, "min+". A null amount is formatted as 0, so a rule with minAmount 1000 and
        // no maxAmount shows the symbol, then 1000 as formatted, then "+".
        h.amountView.text = if (item.maxAmount != null) BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountIntegerPart(item.minAmount ?: 0L) + " - " + BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountIntegerPart(item.maxAmount ?: 0L) else BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountIntegerPart(item.minAmount ?: 0L) + "+"
        h.interestView.text = BaseApplication.getCurrencySymbol() + AmountFormatter.formatAmountIntegerPart(item.penaltyAmount ?: 0L)

        val lastPosition = mData.size - 1
        // Visibility is set both ways on every bind because recycled holders keep the previous
        // row's state. INVISIBLE rather than GONE keeps the last row's space the same as the rows
        // above it.
        if (position == lastPosition) {
            h.dividerView.visibility = View.INVISIBLE
        } else {
            h.dividerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(LayoutIds.cs_oc_interest_item, parent, false)
        return OcInterestViewHolder(v)
    }

    class OcInterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountView: TextView = itemView.findViewById(ViewIds.amount_tv)
        val interestView: TextView = itemView.findViewById(ViewIds.interest_tv)
        val dividerView: View = itemView.findViewById(ViewIds.divider_view)
    }
}
