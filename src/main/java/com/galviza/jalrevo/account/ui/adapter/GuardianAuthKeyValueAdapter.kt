/*
 * Fills key/value rows from CommonKeyValueItem, showing empty text for null fields. Every row
 * except the first gets a 16 dp top margin, recomputed on each bind.
 */
package com.galviza.jalrevo.account.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.CommonKeyValueItem
import com.galviza.jalrevo.custom_view.utils.getDp
import res.R

class GuardianAuthKeyValueAdapter : BaseQuickAdapter<CommonKeyValueItem, BaseViewHolder>(R.layout.ac_item_guardian_auth_key_value){
    override fun convert(holder: BaseViewHolder, item: CommonKeyValueItem) {
        holder.setText(R.id.tvKey, item.key?:"")
        holder.setText(R.id.tvValue, item.value?:"")

        val layoutParams = holder.itemView.layoutParams
        // Only margin-capable params can take a top margin; any other type becomes null here.
        val marginLayoutParams : ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams){
            layoutParams
        }else{
            null
        }
        // Position 0 gets 0, and position 3 gets getDp(16). A recycled view that was first regains
        // the gap when bound elsewhere.
        val marginTop = if (holder.bindingAdapterPosition == 0){
            0
        }else{
            getDp(16)
        }
        marginLayoutParams?.setMargins(marginLayoutParams.leftMargin,marginTop,marginLayoutParams.rightMargin,marginLayoutParams.bottomMargin)
        holder.itemView.layoutParams = marginLayoutParams
    }
}
