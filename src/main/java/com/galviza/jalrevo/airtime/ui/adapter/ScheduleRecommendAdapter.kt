/*
 * Inflates rows for schedule top-up recommendations from its own layout, with the same holder
 * fields and single-callback listener as the second recommendation adapter.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendBean
import resources.IdRes
import app.resources2.LayoutRes

class ScheduleRecommendAdapter :
    RecyclerView.Adapter<ScheduleRecommendAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The parent is passed only for layout params; attachToRoot false leaves attaching the row
        // to RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.qt_airtime_schedule_recommend_item_layout, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * Fields are resolved once per holder and are non-null, so a layout without text1, text2 or
     * btn fails at creation.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(IdRes.text1)
        val secondaryText: TextView = view.findViewById(IdRes.text2)
        val button: View = view.findViewById(IdRes.btn)
    }

    interface OnItemClickListener {
        fun onClick(bean: ScheduleTopUpRecommendBean)
    }
}
