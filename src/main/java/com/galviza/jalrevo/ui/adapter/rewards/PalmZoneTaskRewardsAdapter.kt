/*
 * A plain RecyclerView adapter that lists reward history records, each with item name, status
 * label, amount, relative modified time and a click handler. Both context and records are
 * lateinit, so they must be assigned before the RecyclerView asks for the count or creates views;
 * otherwise the access throws. Rows are inflated with the adapter's context rather than the
 * parent's. Every bind resets the status view's visibility, so recycled rows do not keep an old
 * state.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.account.login.ClickDispatcher
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsRecord
import app.resources9.ResourceIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.gone
import app.view.visible

class PalmZoneTaskRewardsAdapter : RecyclerView.Adapter<ViewHolder>() {
    lateinit var context: Context
    lateinit var records: List<PalmZoneTaskRewardsRecord>

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RewardHistoryHolder.
        holder as RewardHistoryHolder
        val record = records[position]
        holder.line1View.text = record.itemName
        val status = record.prizeStatus
        val ctx = this.context
        var colorRes: Int
        // Mapping: 1 shows received in the success colour; 0 or 4 shows received only when
        // itemType is 100 and is hidden otherwise; 2 or 3 shows failed in the error colour; null
        // or any other value hides the label. For example, status 4 with itemType 3 hides it.
        holder.statusView.apply {
            if (status != null) {
                // The label is made visible first so that a row hidden in an earlier bind can show
                // again; the branches below hide it again where needed.
                visible()
                when (record.prizeStatus) {
                    1 -> {
                        text = ctx.getString(ResourceIds.core_received)
                        colorRes = ColorRes2.ppColorSuccess
                        setTextColor(colorRes.colorInt(ctx))
                    }

                    4, 0 -> when (record.itemType) {
                        100 -> {
                            text = ctx.getString(ResourceIds.core_received)
                            colorRes = ColorRes2.ppColorSuccess
                            setTextColor(colorRes.colorInt(ctx))
                        }

                        else -> {
                            gone()
                        }
                    }

                    2, 3 -> {
                        text = ctx.getString(ResourceIds.core_failed)
                        colorRes = ColorRes2.ppColorError
                        setTextColor(colorRes.colorInt(ctx))
                    }

                    else -> {
                        gone()
                    }
                }

            } else {
                gone()
            }
        }

        holder.amountView.apply {
            // For itemType 3 the nominal value is shown as a raw number. Every other type is
            // formatted as currency, with a null value treated as 0.
            when (record.itemType) {
                3 -> {
                    text = record.nominalValue.toString()
                }

                else -> {
                    text = CommonUtils.formatCurrency(record.nominalValue ?: 0L, false)
                }
            }

        }
        // A null modified time is passed as 0 to the relative-time formatter.
        holder.timeView.text = CommonUtils.formatRelativeDateTime(record.gmtModified ?: 0L)
        // A new ClickDispatcher is attached on every bind, built from the record's itemType and
        // the constant 28.
        holder.itemView.setOnClickListener(ClickDispatcher(record.itemType, 28))
        holder.dividerView.setBackgroundColor(ColorRes2.ppColorDividerLine.colorInt(ctx))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return RewardHistoryHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.main_layout_palmzone_reward_item_v2, parent, false)
        )
    }

    class RewardHistoryHolder(view: View) : ViewHolder(view) {
        val timeView: TextView = view.findViewById(ViewIds.tvTime)
        val statusView: TextView = view.findViewById(ViewIds.tvStatus)
        val line1View: TextView = view.findViewById(ViewIds.tvLine1)
        val amountView: TextView = view.findViewById(ViewIds.tvAmount)
        val dividerView: View = view.findViewById(ViewIds.dividerView)
    }
}
