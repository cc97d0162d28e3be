/*
 * Binds a list of PalmZoneTaskRewardsRecord entries into reward-history rows. onCreateViewHolder
 * inflates one row layout and wraps it in RewardHistoryHolder, which looks up its five views once.
 * onBindViewHolder then fills those views from the record at the given position. The status label,
 * amount, time, click listener and divider color are set again on every bind, so a recycled row
 * keeps nothing from its previous record.
 */
package com.galviza.jalrevo.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rewardlisteners.RewardItemClickListener
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsRecord
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.resources9.ResourceIds as CoreStringIds
import viewutil.ViewUtils
import app.theme.ColorRes2 as ColorResources
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class PalmZoneTaskRewardsAdapter(var context: Context, rewardsList: List<PalmZoneTaskRewardsRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain var with no custom setter: assigning a new list does not notify the RecyclerView, so
     * the caller must request a refresh itself.
     */
    var rewards: List<PalmZoneTaskRewardsRecord> = rewardsList

    override fun getItemCount(): Int = rewards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardHistoryHolder).apply {
            val itemData = rewards[position]
            this.titleView.text = itemData.itemName
            // Status mapping: 1 shows received in the success color, and 2 or 3 show failed in the
            // error color. 0 or 4 show received only when itemType is 100, so status 0 with
            // itemType 5 hides the label. A null or any other status hides the label.
            if(itemData.prizeStatus != null){
                // The label is made visible first because a recycled holder may have hidden it;
                // the branches below hide it again where no label applies.
                ViewUtils.show(this.statusView)
                when(itemData.prizeStatus){
                    4, 0 -> {
                        if(itemData.itemType != null && itemData.itemType == 100){
                            this.statusView.text =  context.getString(CoreStringIds.core_received)
                            this.statusView.setTextColor(colorInt(ColorResources.ppColorSuccess, context))
                        }else{
                            ViewUtils.hide(this.statusView)
                        }
                    }
                    1 -> {
                        this.statusView.text =  context.getString(CoreStringIds.core_received)
                        this.statusView.setTextColor(colorInt(ColorResources.ppColorSuccess, context))
                    }
                    2, 3 ->{
                        this.statusView.text =  context.getString(CoreStringIds.core_failed)
                        this.statusView.setTextColor(colorInt(ColorResources.ppColorError, context))
                    }
                    else -> {
                        ViewUtils.hide(this.statusView)
                    }
                }

            }else{
                ViewUtils.hide(this.statusView)
            }
            // Type 3 shows nominalValue through its raw toString. Every other type goes through
            // AmountFormatUtils, with a null value formatted as 0.
            if(itemData.itemType != null && itemData.itemType == 3){
                this.amountView.text = itemData.nominalValue.toString()
            }else{
                this.amountView.text = AmountFormatUtils.format(itemData.nominalValue?:0L)
            }
            // A null gmtModified is formatted as timestamp 0.
            this.timeView.text = DateUtils.format(itemData.gmtModified?:0L)
            // A new listener is attached on each bind so that a click carries this record's
            // itemType, not that of a row previously shown in the holder.
            this.itemView.setOnClickListener(RewardItemClickListener(itemData.itemType))
            this.dividerView.setBackgroundColor(colorInt(ColorResources.ppColorDividerLine, context))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RewardHistoryHolder(LayoutInflater.from(context).inflate(LayoutResources.main_layout_palmzone_reward_item_v2, parent, false))
    }

    class RewardHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(IdResources.tvLine1)
        val amountView: TextView = view.findViewById(IdResources.tvAmount)
        val statusView: TextView = view.findViewById(IdResources.tvStatus)
        val timeView: TextView = view.findViewById(IdResources.tvTime)
        val dividerView: View = view.findViewById(IdResources.dividerView)
    }
}
