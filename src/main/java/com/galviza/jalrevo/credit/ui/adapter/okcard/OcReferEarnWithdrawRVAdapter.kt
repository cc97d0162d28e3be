/*
 * Renders withdrawal history entries from mDataList in the cs_item_re_history row, colouring and
 * badging each row by withdrawStatus. onBindViewHolder first resets the price, failed and
 * processing views and the text colours. It then turns on only the views the status calls for.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.OcWithdrawListData
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class OcReferEarnWithdrawRVAdapter(
    context: Context
) : BaseRecyclerViewAdapter<OcWithdrawListData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OcReferEarnWithdrawViewHolder
        // Everything is hidden and set back to the default colours first. Otherwise a recycled
        // holder could keep a failed row's red text or badges.
        h.failedView.visibility = View.GONE
        h.processingView.visibility = View.GONE
        h.priceView.visibility = View.GONE
        val item = mDataList[position]
        h.timeView.text = AmountFormatter.formatRelativeDateTime(item.updateTime)
        h.priceView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorSuccess))
        h.priceView.text = "+ " + AmountFormatter.formatAmountIntegerPart(item.amount)
        h.nameView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorTextBase))
        h.timeView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorTextBase))
        // Status 1 shows just the price. Status 0 shows only the processing badge and keeps the
        // price hidden. Any other value, unexpected ones included, is treated as failed.
        when (item.withdrawStatus) {
            1 -> h.priceView.visibility = View.VISIBLE
            0 -> h.processingView.visibility = View.VISIBLE
            else -> {
                // A failed withdrawal still shows its amount, but the price, name and time switch
                // to the error colour alongside the failed badge.
                h.priceView.visibility = View.VISIBLE
                h.failedView.visibility = View.VISIBLE
                h.priceView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorError))
                h.nameView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorError))
                h.timeView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorError))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(LayoutIds.cs_item_re_history, parent, false)
        return OcReferEarnWithdrawViewHolder(v)
    }

    inner class OcReferEarnWithdrawViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.tvName)
        val timeView: TextView = itemView.findViewById(ViewIds.tvTime)
        val priceView: TextView = itemView.findViewById(ViewIds.tvPrice)
        val failedView: TextView = itemView.findViewById(ViewIds.tvFailed)
        val processingView: TextView = itemView.findViewById(ViewIds.tvProcessing)
    }
}
