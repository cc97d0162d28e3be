/*
 * Lists label strings as checkable rows and tracks the single checked one, starting from the label
 * passed in as selectedLabel. Rows are built and bound through MultipleRvAdapter's
 * onCreateItemViewHolder and onBindItemViewHolder hooks. Each bind sets the check state from
 * selectedIndex and attaches a debounced LabelClickListener that carries the holder, this adapter
 * and the position. setCheckPosition moves the selection and redraws the list, and
 * setOnItemClickListener wraps a lambda into the base class's onItemClickListener.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.credit.label.LabelClickListener
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener

class OcLabelAdapter(
    context: OcContactActivity,
    data: ArrayList<String>,
    val selectedLabel: String?
) : MultipleRvAdapter<String>(context, data) {
    val singleSelect = true
    val selectedPositions = HashMap<Any, Any>()
    /**
     * -1 means no row is checked; it stays -1 when selectedLabel is null or not found in data.
     */
    var selectedIndex = -1

    /** The checked label's position (single select); -1 when none is checked. */
    val checkPosition: Int
        get() = selectedIndex

    /**
     * Stops at the first exact match, so if labels repeat only the earliest one starts checked.
     */
    init {
        for (i in data.indices) {
            if (data[i] == selectedLabel) {
                selectedIndex = i
                break
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(LayoutIds.cs_oc_label_item, parent, false)
        return LabelViewHolder(v)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as LabelViewHolder
        h.checkView.text = data[position]
        val checkView = h.checkView
        if (singleSelect) {
            // The check state is recomputed on every bind, so a recycled row never keeps a stale
            // check. Only the row whose position equals selectedIndex is checked.
            checkView.isChecked = selectedIndex == position
            setDebouncedClickListener(LabelClickListener(holder, this, position, DEFAULT_POSITION), checkView)
        } else {
            checkView.isChecked = selectedPositions.containsKey(position)
            setDebouncedClickListener(LabelClickListener(holder, this, position, 1), checkView)
        }
    }

    /**
     * Checks the label at position (single select) and redraws the list.
     */
    fun setCheckPosition(position: Int) {
        selectedIndex = position
        // A full refresh is used because two rows change at once: moving the selection from 2 to 5
        // must uncheck row 2 and check row 5. The position is not range-checked, and passing -1
        // leaves every row unchecked.
        notifyDataSetChanged()
    }

    /**
     * A label tap (after LabelClickListener updated the selection) reaches listener with this
     * adapter, the tapped row and its position.
     */
    fun setOnItemClickListener(listener: (OcLabelAdapter, View, Int) -> Unit) {
        onItemClickListener = OnRvItemClickListener { itemView, position -> listener(this, itemView, position) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkView: CheckedTextView = itemView.findViewById(ViewIds.check_tv)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
