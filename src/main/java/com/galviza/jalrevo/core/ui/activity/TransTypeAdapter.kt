package com.galviza.jalrevo.core.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources9.LayoutIds
import app.resources9.ViewIds

class TransTypeAdapter : RecyclerView.Adapter<TransTypeAdapter.TransTypeViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.core_trans_type_item, parent, false)
        return TransTypeViewHolder(itemView)

    }

    /**
     * Rebinding or counting items throws, so no data can be shown through this adapter as written.
     */
    override fun onBindViewHolder(holder: TransTypeViewHolder, position: Int) {
        throw java.lang.NullPointerException()
    }

    override fun getItemCount(): Int {
        throw java.lang.NullPointerException()
    }

    /**
     * The views are looked up once per holder, so binding does not repeat findViewById.
     */
    class TransTypeViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val iconImageView = itemView.findViewById<ImageView>(ViewIds.iconImageView)
        val titleTextView = itemView.findViewById<TextView>(ViewIds.transTypeTextView)
    }

}
