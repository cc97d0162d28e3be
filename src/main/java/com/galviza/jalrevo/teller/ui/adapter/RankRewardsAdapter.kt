/*
 * Shows reward tiers, one row per tier, with a rank range and a product name. A row's range is
 * derived from the maxRank of the row before it, so the list must be ordered by ascending maxRank
 * for the ranges to line up.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.RankRewardBean
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2

class RankRewardsAdapter protected constructor() :
    BaseRecyclerViewAdapter<RankRewardBean>(null) {
    inner class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(IdRes.qilor_tv1)
        var productView: TextView = itemView.findViewById(IdRes.qilor_tv2)
        var bottomLineView: View = itemView.findViewById(IdRes.qilor_bottom_line)
        var topLineView: View = itemView.findViewById(IdRes.qilor_top_line)

        init {
            val view = itemView.findViewById<ConstraintLayout>(IdRes.qilor_root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(LayoutRes.qt_item_rank_reward, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as ViewHolder
        val bean = mDataList[position]
       // The first row starts at rank 1, and each later row starts one past the previous row's
       // maxRank. For maxRank values 3 and 10, the rows get 1 and 3, then 4 and 10, as arguments
       // of qt_start_to_end.
       var startRank = 1
        if (position>0){
            startRank = mDataList[position-1].maxRank + 1
        }
        holderView.titleView.text =
            mContext.getString(StringRes2.qt_start_to_end, startRank.toString(), bean.maxRank.toString())
        holderView.productView.text = bean.productName
        // Only the first row shows the top line. It is set in both branches so recycled rows drop
        // a line left from position 0.
        if (position == 0){
            holderView.topLineView.visibility = View.VISIBLE
        }else{
            holderView.topLineView.visibility = View.GONE
        }
    }
}
