package com.galviza.jalrevo.teller.ui.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.teller.bean.BillerListItemBean

/**
 * Biller search results, one row per biller showing its name. A row click goes to the item view
 * click listener with that biller.
 */
class BillerSearchResultAdapter(context: Context) : BaseRecyclerViewAdapter<BillerListItemBean>(context) {

    /** The shown billers. A null list shows nothing. */
    var items: List<BillerListItemBean>?
        get() = dataList
        set(value) {
            dataList = value?.toMutableList() ?: ArrayList()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics
        ).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseRecyclerViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList?.getOrNull(position) ?: return
        (holder.itemView as TextView).text = item.billerName
    }
}
