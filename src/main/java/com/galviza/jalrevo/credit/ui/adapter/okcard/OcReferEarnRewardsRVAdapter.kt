/*
 * Renders reward history entries from BaseRecyclerViewAdapter's mDataList in the
 * cs_item_re_history row layout. Each bound row shows the entry's activeTime as relative time and
 * its amount as a "+ " credit in the success colour.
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
import com.galviza.jalrevo.credit.bean.resp.OcRewardListData
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class OcReferEarnRewardsRVAdapter(
    context: Context
) : BaseRecyclerViewAdapter<OcRewardListData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as OcReferEarnRewardViewHolder
        val item = mDataList[position]
        h.timeView.text = AmountFormatter.formatRelativeDateTime(item.activeTime)

        // The price colour is applied on each bind rather than left to the layout's default.
        h.priceView.setTextColor(mContext.resources.getColor(ColorRes2.ppColorSuccess))
        h.priceView.text = "+ " + AmountFormatter.formatAmountIntegerPart(item.amount)
        // The row layout also carries failed and processing badges, which never apply to a reward.
        // Both are hidden on every bind, so no row shows them.
        h.failedView.visibility = View.GONE
        h.processingView.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(LayoutIds.cs_item_re_history, parent, false)
        return OcReferEarnRewardViewHolder(v)
    }

    inner class OcReferEarnRewardViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.tvName)
        val timeView: TextView = itemView.findViewById(ViewIds.tvTime)
        val priceView: TextView = itemView.findViewById(ViewIds.tvPrice)
        val failedView: TextView = itemView.findViewById(ViewIds.tvFailed)
        val processingView: TextView = itemView.findViewById(ViewIds.tvProcessing)
    }
}
