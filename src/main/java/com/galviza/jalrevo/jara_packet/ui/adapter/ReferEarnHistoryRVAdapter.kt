/*
 * Builds rows of an inflated history layout for a RecyclerView and styles them by alternating
 * position. Both context and items are lateinit, so each must be assigned before the RecyclerView
 * asks for the item count or creates a view. Reading either one earlier throws
 * UninitializedPropertyAccessException. onBindViewHolder reads no item data; it only sets text
 * colors and the failed label's visibility from whether the position is odd or even.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources11.ColorRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import com.galviza.jalrevo.custom_view.ColorIds

class ReferEarnHistoryRVAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is used both to inflate rows and to resolve colors, so it must outlive the adapter's
     * use by the list.
     */
    lateinit var context: Context
    /**
     * Only the size of this list is read, to report the item count; its element type is never
     * used.
     */
    lateinit var items: ArrayList<*>

    class ReferEarnHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(
            IdRes.jp_history_name)!!
        val timeView: TextView = itemView.findViewById(
            IdRes.jp_history_time)!!
        val amountView: TextView = itemView.findViewById(
            IdRes.jp_history_amount)!!
        val failedView: TextView = itemView.findViewById(
            IdRes.jp_history_failed)!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both branches set every color and the failed label, so a recycled row never keeps the other
     * branch's styling; position 3 takes the odd branch with white name and time and a hidden
     * failed label, and position 4 takes the even branch with the label shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val history = holder as ReferEarnHistoryViewHolder
        if (position % 2 == 1) {
            history.nameView.setTextColor(context!!.resources.getColor(ColorIds.cv_text_color_white))
            history.timeView.setTextColor(context!!.resources.getColor(ColorIds.cv_text_color_white))
            history.amountView.setTextColor(
                    context!!.resources.getColor(ColorRes2.jp_history_succ))
            history.failedView.visibility = View.GONE
        } else {
            history.nameView.setTextColor(
                    context!!.resources.getColor(ColorRes2.jp_history_failed))
            history.timeView.setTextColor(
                    context!!.resources.getColor(ColorRes2.jp_history_failed))
            history.amountView.setTextColor(
                    context!!.resources.getColor(ColorRes2.jp_history_failed))
            history.failedView.visibility = View.VISIBLE
        }
    }

    /**
     * Inflation uses the adapter's own context field rather than the parent's, so this also needs
     * context to have been set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(
                LayoutRes.jp_item_cs_history, parent, false)
        return ReferEarnHistoryViewHolder(v)
    }
}
