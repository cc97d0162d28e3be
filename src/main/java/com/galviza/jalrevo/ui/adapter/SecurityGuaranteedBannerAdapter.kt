/*
 * Supplies full-size security-guarantee banner pages. Each page is inflated from one layout and
 * gets a ViewHolderClickListener with no bound data.
 */
package com.galviza.jalrevo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.viewholder.BaseRVViewHolder
import com.galviza.jalrevo.custom_view.viewholder.ViewHolderClickListener
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsHomeResp
import com.galviza.jalrevo.main.export.bean.rsp.BottomBanner
import app.resources.ids.LayoutResources

class SecurityGuaranteedBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).itemView.setOnClickListener(ViewHolderClickListener(holder, null))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null root drops the size parameters set on the layout's root, so they
        // are set explicitly here to fill the parent.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResources.main_new_fixed_savings_security_guaranteed_banner_item, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(view)
    }

    /**
     * Returns zero, so the RecyclerView never creates or binds a banner row through this adapter.
     */
    override fun getItemCount(): Int {
        return 0
    }

    class ViewHolder(itemView: View) :
        BaseRVViewHolder<BottomBanner>(itemView) {

        companion object {
            const val defaultIndex = 0;
        }
    }
}
