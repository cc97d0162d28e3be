/*
 * Forwards a tap on a merchant row to the adapter's activity, reading the merchant back from the
 * content view's tag; nothing happens while the adapter has no activity.
 */
package com.galviza.jalrevo.ui.adapter;

import android.view.View;

import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp;

import adapterhelper.MerchantViewHolder;

public final class MerchantItemClickListener
        implements View.OnClickListener {

    public final MerchantViewHolder holder;

    public MerchantItemClickListener(MerchantViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.activity != null) {
            MerchantListRsp merchant = (MerchantListRsp) holder.contentView.getTag();
            holder.adapter.activity.onItemClicked(merchant);
        }
    }

}
