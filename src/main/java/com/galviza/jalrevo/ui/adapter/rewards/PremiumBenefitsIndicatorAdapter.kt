/*
 * Draws a fixed number of indicator dots and tints each one with a colour filter. The dot at
 * selectedPosition is gold, and the others are dark when dimInactive is true and light otherwise.
 * selectedPosition is a plain field, so changing it rebinds nothing by itself; the caller must
 * notify the adapter for the colours to update.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources12.LayoutIds
import app.resources12.ViewIds

class PremiumBenefitsIndicatorAdapter(val indicatorCount: Int, val dimInactive: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val selectedColor = Color.parseColor("#F5C670")
    private val darkColor = Color.parseColor("#5F5B50")
    private val lightColor = Color.parseColor("#EADDC0")
    @JvmField var selectedPosition = 0

    override fun getItemCount(): Int {
        return indicatorCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.main_layout_activity_reward_premium_indication, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val selected = position == selectedPosition
        // Example: with 3 dots, selectedPosition 1 and dimInactive true, dots 0 and 2 get the dark
        // colour and dot 1 gets the selected colour.
        val color =
            if (selected) selectedColor else if (dimInactive) darkColor else lightColor
        holder.indicatorImage.setColorFilter(color)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indicatorImage: ImageView = itemView.findViewById(ViewIds.indicatorIv)
    }
}
