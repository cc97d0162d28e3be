/*
 * Shows ranking rows from the base adapter's mDataList, inflating one rank layout per row.
 * Positions 0 to 2 show a medal image in place of the rank number and use yellow for name and
 * amount. Every later position hides the image, shows the numeric rank and uses a second color.
 * Each bind sets every visibility and color in both branches, so recycled holders pick up the
 * right style for their new position. Rank, name and amount text are filled for every row.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources11.ColorRes2
import app.resources11.DrawableRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.util.CommonUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.jara_packet.bean.resp.RankList

class ReferEarnRankListAdapter(context: Context) : BaseRecyclerViewAdapter<RankList>(context) {
    inner class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val rankView = itemView.findViewById<TextView>(IdRes.tvRank)!!
        val memberNameView = itemView.findViewById<TextView>(IdRes.tvName)!!
        val amountView = itemView.findViewById<TextView>(IdRes.tvMoney)!!
        val rankIconView = itemView.findViewById<ImageView>(IdRes.ivRank)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext)
                .inflate(LayoutRes.jp_item_re_rank, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val ctx = mContext
        // The highlight is chosen by adapter position, not by the rank field; position 1 shows the
        // jp_rank_2 image even if its rank value differs, and position 3 shows its rank number as
        // text.
        if (position == 0 || position == 1 || position == 2) {
            viewHolder.rankIconView.visibility = View.VISIBLE
            viewHolder.rankView.visibility = View.GONE
            viewHolder.memberNameView.setTextColor(ctx.resources.getColor(ColorRes2.jp_yellow))
            viewHolder.amountView.setTextColor(ctx.resources.getColor(ColorRes2.jp_yellow))
        } else {
            viewHolder.rankIconView.visibility = View.GONE
            viewHolder.rankView.visibility = View.VISIBLE
            viewHolder.memberNameView.setTextColor(
                    ctx.resources.getColor(ColorRes2.jp_history_processing))
            viewHolder.amountView.setTextColor(
                    ctx.resources.getColor(ColorRes2.jp_history_processing))
        }
        val rankList = mDataList[position]
        // Later positions load no image because the icon view was hidden just above.
        when (position) {
            0 -> CommonUtils.loadImageRes(viewHolder.rankIconView, DrawableRes2.jp_rank_1)
            1 -> CommonUtils.loadImageRes(viewHolder.rankIconView, DrawableRes2.jp_rank_2)
            2 -> CommonUtils.loadImageRes(viewHolder.rankIconView, DrawableRes2.jp_rank_3)
            else -> {
            }
        }
        // The rank text is set for the top three as well, although that view is hidden for them.
        viewHolder.rankView.text = rankList.rank.toString()
        viewHolder.memberNameView.text = rankList.memberName.toString()
        // Shows "+", the currency symbol and the amount in the amount view
        ScreenHelpers.setJoinedText("+", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountIntegerPart(rankList.amount), viewHolder.amountView)
    }
}
