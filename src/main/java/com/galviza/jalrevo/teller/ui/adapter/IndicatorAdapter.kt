package com.galviza.jalrevo.teller.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.utils.dp
import theme.R as ThemeR

/**
 * One dot per banner page; the dot at [currentIndex] is drawn wider and in the primary color.
 */
class IndicatorAdapter(private val count: Int) : RecyclerView.Adapter<IndicatorAdapter.DotHolder>() {

    var currentIndex = 0

    class DotHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
        return DotHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: DotHolder, position: Int) {
        val selected = position == currentIndex
        val context = holder.itemView.context
        holder.itemView.layoutParams = RecyclerView.LayoutParams(if (selected) 12.dp else 4.dp, 4.dp)
        holder.itemView.background = GradientDrawable().apply {
            cornerRadius = 2.dp.toFloat()
            setColor(
                ContextCompat.getColor(
                    context,
                    if (selected) ThemeR.color.ppColorPrimary else ThemeR.color.ppColorDisabled
                )
            )
        }
    }

    override fun getItemCount(): Int = count
}
