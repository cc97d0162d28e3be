package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.bean.WAECOperatorBean

/**
 * Mobile networks of the network picker: one row per operator with its logo and name. A row click
 * goes to the item view click listener with that operator.
 */
class MobileNetWorkListAdapter(context: Context) : BaseRecyclerViewAdapter<WAECOperatorBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(getDp(16), getDp(16), getDp(16), getDp(16))
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val logoView = ImageView(parent.context)
        row.addView(logoView, LinearLayout.LayoutParams(getDp(24), getDp(24)))
        val nameView = TextView(parent.context)
        val nameParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        nameParams.marginStart = getDp(12)
        row.addView(nameView, nameParams)
        return OperatorViewHolder(row, logoView, nameView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val operator = data.getOrNull(position) ?: return
        holder as OperatorViewHolder
        holder.nameView.text = operator.name
        CommonUtils.loadCircleImage(holder.logoView, operator.logo)
    }

    inner class OperatorViewHolder(itemView: View, val logoView: ImageView, val nameView: TextView) :
        BaseRecyclerViewHolder(itemView)
}
