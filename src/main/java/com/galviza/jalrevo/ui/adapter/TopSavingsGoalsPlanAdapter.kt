/*
 * Defines rows for top savings-goal products, each with a title and a create-plan button. The
 * button's listener is attached once in the holder's init block and receives both the adapter and
 * the holder. The row itself gets a new ViewHolderClickListener on every bind. getItemCount
 * returns zero, so no rows are produced.
 */
package com.galviza.jalrevo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.custom_view.viewholder.ViewHolderClickListener
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsHomeResp
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct
import savinglisteners.ItemClickListener
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class TopSavingsGoalsPlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val defaultIndex = 0;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast smart-casts holder, so the next line can use it as ViewHolder without casting
        // again.
        holder as ViewHolder
        holder.itemView.setOnClickListener(ViewHolderClickListener(holder, null))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    LayoutResources.main_home_savings_top_goals_product_item,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return 0
    }

    /**
     * Declared inner so that the init block can pass the enclosing adapter as
     * this@TopSavingsGoalsPlanAdapter.
     */
    inner class ViewHolder(itemView: View) :
        BaseRVViewHolder<SavingProduct>(itemView) {
        val titleView: TextView = itemView.findViewById(IdResources.tvTitle)
        val createPlanView: RoundedTextView = itemView.findViewById(IdResources.rtvCreatePlan)

        init {
            createPlanView.setOnClickListener(ItemClickListener(this@TopSavingsGoalsPlanAdapter, this))
        }
    }
}
