/*
 * Binds a list of finance menu entries, each an icon and a title, and picks the icon URL by the
 * hosting activity's dark mode. Items are stored as Any and cast to OcFinanceMenuData at bind
 * time. Taps on a row are debounced and routed through AdapterClickListener, together with this
 * adapter, the holder, the position and a fixed code.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuData
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import app.ui.listener.AdapterClickListener
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import viewutil.ClickUtils as ClickHelper

class OcFinanceMenuAdapter(@JvmField val context: Context, @JvmField val data: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var itemClickListener: OnRvItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OcFinanceMenuViewHolder
        // An entry of another type throws ClassCastException here; a null entry skips all binding
        // for the row.
        val menuData = data[position] as OcFinanceMenuData?
        menuData?.also {
            AmountFormatter.loadRemoteImage(
                viewHolder.iconView,
                if ((context as BaseActivity).isDarkMode()) {
                    it.iconDark
                } else {
                    it.icon
                }
            )
            viewHolder.titleView.text = it.title
            val itemView = holder.itemView
            // The listener is rebuilt on every bind so that it carries this row's current holder
            // and position.
            ClickHelper.setDebouncedClickListener(
                AdapterClickListener(
                    this,
                    holder,
                    position,
                    4
                ),
                itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OcFinanceMenuViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.cs_finance_menu_item, parent, false)
        )
    }

    class OcFinanceMenuViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        val iconView: ImageView = itemView.findViewById(ViewIds.menu_img)
        @JvmField
        val titleView: TextView = itemView.findViewById(ViewIds.menu_content_tv)
    }
}
