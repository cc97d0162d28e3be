/*
 * Handles a tap on a merchant row's delete action. It calls closeAllItems on the adapter's b even
 * when no activity is attached. Then, when there is an activity, it reports the merchant from the
 * content view's tag and the position from the tapped view's tag.
 */
package com.galviza.jalrevo.ui.adapter;

import android.view.View;

import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp;

import adapterhelper.MerchantViewHolder;

public final class MerchantDeleteClickListener
        implements View.OnClickListener {

    public final MerchantViewHolder holder;

    public MerchantDeleteClickListener(MerchantViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(View view) {
        holder.adapter.b.closeAllItems();
        if (holder.adapter.activity != null) {
            // The clicked view's tag must hold an Integer position, and a missing tag would fail
            // the unboxing.
            int position = ((Integer) view.getTag());
            MerchantListRsp merchant = (MerchantListRsp) holder.contentView.getTag();
            holder.adapter.activity.onItemDeleted(merchant, position);
        }
    }
}
