/*
 * Binds a sports betting slip: the booking code, a folds line and an odds line with the value
 * styled at 14 dp in sans-serif-medium, and a reward percentage shown only when the reward is
 * positive.
 */
package com.galviza.jalrevo.betting.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingSportItem
import com.blankj.utilcode.util.SpanUtils
import app.resources2.LayoutRes
import app.resources2.ViewIds

class QuickBettingSportsAdapter :
    BaseQuickAdapter<BettingSportItem, BaseViewHolder>(LayoutRes.qt_item_quick_betting_sports) {

    override fun convert(holder: BaseViewHolder, item: BettingSportItem) {
        holder.setText(ViewIds.tvBookingCode, item.bookingCode ?: "")
        // SpanUtils styles the most recently appended span, so only the count gets the font and
        // size while the "Folds: " label stays plain; a null count shows "--".
        val foldsCount = SpanUtils()
            .append("Folds: ")
            .append(" ${item.count ?: "--"}")
            .setFontFamily("sans-serif-medium")
            .setFontSize(14, true)
            .create()
        holder.setText(
            ViewIds.tvFolds,
            foldsCount
        )

        val oddsStr = SpanUtils().append("Odds: ")
            .append(" ${item.odds ?: "--"}")
            .setFontSize(14, true)
            .setFontFamily("sans-serif-medium")
            .create()
        holder.setText(ViewIds.tvOdds, oddsStr)

        // A null reward counts as 0 and hides both reward views; e.g. 0.5 shows as "50.0%".
        if ((item.reward ?: 0.0) > 0.0) {
            holder.setGone(ViewIds.ivReward, false)
            holder.setGone(ViewIds.tvReward, false)
            holder.setText(ViewIds.tvReward, "${(item.reward ?: 0.0) * 100}" + "%")
        } else {
            holder.setGone(ViewIds.ivReward, true)
            holder.setGone(ViewIds.tvReward, true)
        }
    }
}
