/*
 * Inflates rows for a schedule top-up task list and keeps each row's four text views and two icons
 * in ItemHolder. It also declares a listener with separate click and edit callbacks for a
 * ScheduleTopUpTaskBean.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import resources.IdRes
import app.resources2.LayoutRes

class ScheduleManageAdapter : RecyclerView.Adapter<ScheduleManageAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Passing the parent with attachToRoot false applies the layout's params but leaves
        // attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.qt_airtime_schedule_manage_item_layout, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    /**
     * Views are looked up once per holder; a missing id makes construction throw, since each
     * result is stored as non-null.
     */
    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(IdRes.text1)
        val secondaryText: TextView = view.findViewById(IdRes.text2)
        val tertiaryText: TextView = view.findViewById(IdRes.text3)
        val quaternaryText: TextView = view.findViewById(IdRes.text4)
        val editIcon: View = view.findViewById(IdRes.editIv)
        val nextIcon: View = view.findViewById(IdRes.nextIv)
    }

    interface OnItemClickListener {
        fun onClick(bean: ScheduleTopUpTaskBean)
        fun onEdit(bean: ScheduleTopUpTaskBean)
    }
}
