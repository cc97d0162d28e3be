/*
 * Shows a list of OcCloseDetail records in a RecyclerView on top of MultipleRvAdapter, with a
 * separate layout and holder for the empty state. Each row displays the apply number, the creation
 * time formatted with a fixed pattern, and a status label whose text and color are picked from
 * applyStatus. Holders cache their TextViews once at creation, so binding only sets text and
 * colors.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcCloseDetail
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter

class OcRemovePluginAdapter(context: Context, data: MutableList<OcCloseDetail>) :
    MultipleRvAdapter<OcCloseDetail>(context, data) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cs_oc_remove_plugin_item, parent, false)
        return RemovePluginViewHolder(view)
    }

    /**
     * Inflates a distinct empty-state layout; its holder carries no fields and is never bound with
     * data.
     */
    override fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cs_oc_remove_plugin_empty_item, parent, false)
        return RemovePluginEmptyViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: any holder type other than RemovePluginViewHolder reaching this method
        // throws ClassCastException.
        holder as RemovePluginViewHolder
        val detail = data[position]
        holder.noText.text = detail.applyNo
        // createTime goes through DateUtils with an hour-first pattern, e.g. time, then
        // abbreviated month, day and four-digit year.
        holder.timeText.text = DateUtils.formatDate(detail.createTime, "HH:mm, MMM dd, yyyy")
        // Status mapping: -1 and 1 both use the pending color with different texts, 0 uses the
        // success color, and every other value, including unknown codes, falls through to the
        // failed color and text.
        when (detail.applyStatus) {
            -1 -> {
                holder.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_remove_pending_status_color
                    )
                )
                holder.statusText.text = context.getString(R.string.cs_submit_success)
            }
            0 -> {
                holder.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_remove_success_status_color
                    )
                )
                holder.statusText.text = context.getString(R.string.cs_remove_process)
            }
            1 -> {
                holder.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_remove_pending_status_color
                    )
                )
                holder.statusText.text = context.getString(R.string.cs_approval_success)
            }
            else -> {
                holder.statusText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_remove_failed_status_color
                    )
                )
                holder.statusText.text = context.getString(R.string.cs_approval_fail)
            }
        }
    }

    /**
     * Looks up the three row views once so repeated binds avoid findViewById.
     */
    class RemovePluginViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noText: TextView = itemView.findViewById(R.id.no_tv)
        val timeText: TextView = itemView.findViewById(R.id.time_tv)
        val statusText: TextView = itemView.findViewById(R.id.status_tv)
    }

    class RemovePluginEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
