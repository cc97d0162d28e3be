/*
 * Adapter for delivery fee rows: each row is inflated from the fee item layout and held by a view
 * holder typed to GetApplyQrCardFeeResp.DeliveryFeeExplains, which exposes the order-count and
 * delivery-amount text views.
 */
package com.galviza.jalrevo.qrcard.ui.adapter

import aj.AppIdRes
import aj.AppLayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.valrebex.ui.adapter.BaseViewHolder
import com.galviza.jalrevo.qrcard.bean.resp.GetApplyQrCardFeeResp

class DeliveryFeeListAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // Each bind installs a new click listener on the row, replacing any listener set when
            // the holder was bound before; no item is passed to it.
            itemView.setOnClickListener(ItemClickListener(this, null)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(AppLayoutRes.qr_card_delivery_fee_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return 0
    }

    inner class ViewHolder(itemView: View)
        : BaseViewHolder<GetApplyQrCardFeeResp.DeliveryFeeExplains>(itemView) {
        val orderCountText: TextView = itemView.findViewById(AppIdRes.tvOrderCountExtent)
        val deliveryAmountText: TextView = itemView.findViewById(AppIdRes.tvDeliveryAmount)
    }

}
