/*
 * A RecyclerView adapter base that shows one placeholder row when data is empty and the subclass's
 * item rows otherwise. getItemViewType and getItemCount both depend only on whether data is empty.
 * onCreateViewHolder and onBindViewHolder route view type 0 to the abstract item hooks and view
 * type 1 to the overridable empty hooks. Every bound item row gets a click listener built from the
 * adapter, the holder and the position.
 */
package com.galviza.jalrevo.custom_view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import app.ui.listener.AdapterClickListener

/**
 * 能处理空view的RvAdapter
 */
abstract class MultipleRvAdapter<T>(
    val context: Context,
    val data: MutableList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: OnRvItemClickListener? = null

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            onCreateItemViewHolder(parent)
        } else {
            createEmptyViewHolder(parent)
        }
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * 创建空BaseViewHolder(默认创建一个View)
     * 重写此方法自定义空BaseViewHolder
     */
    open fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The default placeholder is a bare View with no content.
        return EmptyViewHolder(View(context))
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            onBindItemViewHolder(holder, position)
            // A new listener is created on each bind, so it carries the position this holder was
            // last bound at.
            holder.itemView.setOnClickListener(AdapterClickListener(this, holder, position, 0))
        } else {
            onBindEmptyViewHolder(holder)
        }
    }

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * The type ignores position, so a list never mixes item rows and the placeholder.
     */
    final override fun getItemViewType(position: Int): Int {
        return if (data.isNullOrEmpty()) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields exactly one row, for the placeholder; a list of 5 yields 5 rows.
        return if (data.isNullOrEmpty()) {
            1
        } else {
            data.size
        }
    }

    open fun onBindEmptyViewHolder(holder: RecyclerView.ViewHolder) {}

}
