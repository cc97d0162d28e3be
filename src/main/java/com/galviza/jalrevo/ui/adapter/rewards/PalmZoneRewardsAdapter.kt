package com.galviza.jalrevo.ui.adapter.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources
import app.resources9.ResourceIds as CoreStringIds
import app.theme.ColorRes2 as ColorResources
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneRewardsList
import viewutil.ViewUtils

/**
 * PalmZone reward history rows, in the order given, in the task reward row layout: the task as
 * the title, the prize (product) on the right, the winning time, and the payment status (1
 * received, 2 and 3 failed, any other or none hidden). The list is shared with the page, which
 * notifies after changing it.
 */
class PalmZoneRewardsAdapter(
    private val context: Context,
    private val rewards: List<PalmZoneRewardsList.ListBean>
) : RecyclerView.Adapter<PalmZoneRewardsAdapter.RewardHolder>() {

    override fun getItemCount(): Int = rewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHolder =
        RewardHolder(LayoutInflater.from(context).inflate(LayoutResources.main_layout_palmzone_reward_item_v2, parent, false))

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        val item = rewards[position]
        holder.titleView.text = item.taskName
        holder.amountView.text = item.productName
        holder.timeView.text = DateUtils.format(item.winningTime)
        when (item.payStatus) {
            1 -> {
                ViewUtils.show(holder.statusView)
                holder.statusView.text = context.getString(CoreStringIds.core_received)
                holder.statusView.setTextColor(colorInt(ColorResources.ppColorSuccess, context))
            }
            2, 3 -> {
                ViewUtils.show(holder.statusView)
                holder.statusView.text = context.getString(CoreStringIds.core_failed)
                holder.statusView.setTextColor(colorInt(ColorResources.ppColorError, context))
            }
            else -> ViewUtils.hide(holder.statusView)
        }
        holder.dividerView.setBackgroundColor(colorInt(ColorResources.ppColorDividerLine, context))
    }

    class RewardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(IdResources.tvLine1)
        val amountView: TextView = view.findViewById(IdResources.tvAmount)
        val statusView: TextView = view.findViewById(IdResources.tvStatus)
        val timeView: TextView = view.findViewById(IdResources.tvTime)
        val dividerView: View = view.findViewById(IdResources.dividerView)
    }
}
