/*
 * Describes a top savings-goal banner row. The holder's init block looks up the title, content,
 * background image and an optional view stub once per created view. Binding only attaches a
 * ViewHolderClickListener with no data. getItemCount returns zero, so RecyclerView creates and
 * binds no rows from this adapter.
 */
package com.galviza.jalrevo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.custom_view.viewholder.ViewHolderClickListener
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsHomeResp
import com.galviza.jalrevo.main.export.bean.rsp.SavingProduct
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class TopSavingsGoalBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compares two constants, so it is always false.
     */
    val isEnabled = 0 > 0

    companion object {
        const val defaultIndex = 0;
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val index = position % 0
            itemView.setOnClickListener(ViewHolderClickListener(this, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against parent without attaching, so the layout's own size parameters are kept
        // and RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                LayoutResources.main_new_fixed_savings_top_savings_goal_banner_item,
                parent,
                false
            )

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 0
    }

    inner class ViewHolder(itemView: View) :
        BaseRVViewHolder<SavingProduct>(itemView) {
        val titleView: TextView
        val contentView: TextView
        /**
         * Declared nullable, so any code using the stub must check it before inflating.
         */
        val bannerStub: ViewStub?
        val backgroundImage: ImageView

        /**
         * Each view is looked up once when the holder is created, so binds need no further
         * findViewById calls.
         */
        init {
            val layout: ConstraintLayout = itemView.findViewById(IdResources.layoutTop)
            titleView = itemView.findViewById(IdResources.tvTitle)
            contentView = itemView.findViewById(IdResources.tvContent)
            bannerStub = itemView.findViewById(IdResources.viewStub)
            backgroundImage = itemView.findViewById(IdResources.ivBg)
        }
    }
}
