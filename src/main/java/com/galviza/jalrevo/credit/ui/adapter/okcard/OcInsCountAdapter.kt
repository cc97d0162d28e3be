/*
 * Lists installment-count choices as checkable text rows with a single selected position. Binding
 * checks the row at selectedPosition and records that row's view in selectedView. Taps go through
 * AdapterClickListener with this adapter, the position, the holder and a fixed code. This class
 * never changes selectedPosition itself.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.resp.SpreadInfoDto
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import app.ui.listener.AdapterClickListener
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import viewutil.ClickUtils as ClickHelper

class OcInsCountAdapter(context: Context, list: MutableList<SpreadInfoDto>) : MultipleRvAdapter<SpreadInfoDto>(context,list) {

    /**
     * Starts at 0, so the first option is checked until selectedPosition is changed from outside
     * this class.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Set only when the selected row is bound, and never reset when other rows are bound.
     */
    @JvmField
    var selectedView: CheckedTextView? = null

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CLInstallmentCountViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutIds.cs_oc_ins_count_item,
                parent,
                false
            )
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CLInstallmentCountViewHolder
        val item: SpreadInfoDto = data[position]
        // The label puts item.id into the cs_oc_ins_pay_in string, and context must be non-null
        // here.
        viewHolder.textView.text = context!!.getString(ResourceIds.cs_oc_ins_pay_in, item.id)
        // Both branches set isChecked because a recycled view may still carry the previous row's
        // state.
        if (selectedPosition == position) {
            viewHolder.textView.isChecked = true
            selectedView = viewHolder.textView
        } else {
            viewHolder.textView.isChecked = false
        }
        ClickHelper.setDebouncedClickListener(AdapterClickListener(this, position, holder, 5), viewHolder.textView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class CLInstallmentCountViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        val textView: CheckedTextView = itemView.findViewById(ViewIds.oc_ins_tv)
    }
}
