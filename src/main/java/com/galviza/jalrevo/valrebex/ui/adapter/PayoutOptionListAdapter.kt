/*
 * Lists payout options with a single check mark and tracks the checked row in selectedPosition. On
 * a full bind each row shows its check mark only when its position equals selectedPosition. If
 * nothing is selected yet, the first option bound with its selected flag set claims that position.
 * A partial bind reads a Bundle payload and only toggles the check mark from its "selected"
 * boolean, so the selection can change without reloading icons or text. Each full bind also
 * attaches a CallbackDispatcher built from code 9, the holder and this adapter.
 */
package com.galviza.jalrevo.valrebex.ui.adapter

import app.dispatch.CallbackDispatcher
import app.resources.LayoutIds
import app.resources.ViewIds
import app.util.CommonUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener

class PayoutOptionListAdapter(
    var options: ArrayList<PayoutOption>?,
    val selectionListener: OnItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at NO_POSITION and is claimed in bindOption by the first bound option flagged
     * selected; later flags are ignored while it holds a position.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder)?.let {
            it.bindOption(options?.get(position), position)
            it.onItemClickListener = CallbackDispatcher(9, it, this)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.mm_item_payout_options, parent, false)
        )
    }


    /**
     * 部分局部刷新
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder)?.let {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(it, position, payloads)
            } else {
                // Only the first payload is read, and it must be a Bundle.
                it.restoreState(payloads[0] as Bundle)
            }
        }

    }


    inner class ViewHolder(itemView: View) : BaseViewHolder<PayoutOption>(itemView) {
        val iconView: ImageView = itemView.findViewById(ViewIds.ivIcon)
        val nameView: TextView = itemView.findViewById(ViewIds.tvName)
        val checkedView: ImageView = itemView.findViewById(ViewIds.ivChecked)
        val contentView: TextView = itemView.findViewById(ViewIds.tvContent)

        /**
         * Delegates to bindOption, so the base bind path and the adapter's own bind share the same
         * code.
         */
        override fun bindClickListener(position: Int, data: PayoutOption?) {
            bindOption(data, position)
        }

        override fun restoreState(bundle: Bundle?) {
            // The bundle must not be null; only the "selected" key is acted on and any other key
            // is skipped.
            for (key in bundle!!.keySet()) {
                when (key) {
                    "selected" -> {
                        val selected: Boolean = bundle.get(key) as Boolean
                        checkedView.visibility = if (selected) View.VISIBLE else View.GONE
                    }
                }
            }

        }

        fun bindOption(data: PayoutOption?, position: Int) {
            super.bindClickListener(position, data)
            data?.let {
                CommonUtils.loadRemoteImage(iconView, it.icon)
                nameView.text = it.name
                // Hidden first so a recycled row does not keep a previous option's text; it
                // reappears only when content is non-empty.
                contentView.visibility = View.GONE
                if (it.content?.isNotEmpty() == true) {
                    contentView.visibility = View.VISIBLE
                    contentView.text = it.content
                }
                // E.g. if options 1 and 3 are both flagged selected and bound in that order,
                // position 1 wins and only its check mark shows.
                if (selectedPosition == RecyclerView.NO_POSITION && it.selected) {
                    selectedPosition = position
                }
                checkedView.visibility =
                    if (selectedPosition == position) View.VISIBLE else View.GONE
            }

        }
    }

}
