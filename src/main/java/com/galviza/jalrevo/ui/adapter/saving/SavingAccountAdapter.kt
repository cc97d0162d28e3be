/*
 * Binds savings account rows from items, showing each account's name, value and income, with the
 * income coloured by its sign and both amounts masked when isAmountVisible is false. Setting items
 * or isAmountVisible does not notify the adapter, so callers must refresh it afterwards.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import app.theme.ColorRes2
import app.util.CommonUtils
import app.resources12.ViewIds
import app.resources12.LayoutIds
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.AccountData

class SavingAccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<AccountData>? = null
    var isAmountVisible = true

    /**
     * A null items list shows no rows.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder; a null entry
        // leaves the row as it was last bound.
        with(holder as ViewHolder) {
            items?.get(position)?.let { item ->
                incomeView.tag = position
                // The row's click listener is set once, at the end of this bind (ActionClickListener).
                titleView.text = item.name
                // Cleared first so a recycled row whose account has no income shows nothing rather
                // than the previous row's income.
                incomeView.text = ""
                item.income?.let {
                    // A leading "-" gets the error colour; any other string, "0" included, gets
                    // the success colour. The colour is changed only when income is present.
                    if (it.startsWith("-")) {
                        incomeView.setTextColor(
                            itemView.context.resources.getColor(
                                ColorRes2.ppColorError
                            )
                        )
                    } else {
                        incomeView.setTextColor(
                            itemView.context.resources.getColor(
                                ColorRes2.ppColorSuccess
                            )
                        )
                    }
                }
                if (isAmountVisible) {
                    valueView.text = item.value
                    item.income?.let {
                        incomeView.text = it
                    }
                } else {
                    // Masking replaces the value, and the income only when one exists, with
                    // "****"; hidden amounts with a null income leave incomeView empty.
                    valueView.text = "****"
                    item.income?.let {
                        incomeView.text = "****"
                    }
                }
                CommonUtils.applyFontByName(valueView, "fonts/JalreVoNum-Bold.ttf")
                itemView.setOnClickListener(
                    ActionClickListener(
                        28,
                        item,
                        this
                    )
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.main_saving_basic_item, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : BaseRVViewHolder<AccountData>(itemView) {
        val titleView: TextView = itemView.findViewById(ViewIds.tvTitle)
        val valueView: TextView = itemView.findViewById(ViewIds.tvValue)
        val incomeView: TextView = itemView.findViewById(ViewIds.tvIncome)
    }

}
