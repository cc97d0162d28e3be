/*
 * Binds each TransTypeItem of a list fixed at construction to a row inflated from
 * core_trans_type_item. The item count is the list size, so the empty default shows no rows.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources9.LayoutIds
import app.resources9.ViewIds
import model.TransTypeItem

/**
 * One row per [TransTypeItem]: its icon and its type code.
 */
class TransTypeAdapter(
    val context: Context? = null,
    private val data: List<TransTypeItem> = emptyList()
) : RecyclerView.Adapter<TransTypeAdapter.TransTypeViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.core_trans_type_item, parent, false)
        return TransTypeViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TransTypeViewHolder, position: Int) {
        val item = data[position]
        // Both views are looked up once per holder and used through ?., so a layout missing either
        // id skips that field instead of failing.
        holder.iconImageView?.setImageURI(item.pageImg)
        holder.titleTextView?.text = item.payNetTypeCode
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class TransTypeViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val iconImageView = itemView.findViewById<ImageView>(ViewIds.iconImageView)
        val titleTextView = itemView.findViewById<TextView>(ViewIds.transTypeTextView)
    }

}
