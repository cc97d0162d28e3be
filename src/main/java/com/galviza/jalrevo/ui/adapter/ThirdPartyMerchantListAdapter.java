/*
 * Shows third-party merchants as rows, each with a circular logo and a name.
 * BaseRecyclerViewAdapter provides the item storage, getItem and the view lookup by id. Each
 * holder is inflated from one layout and then bound by position.
 */
package com.galviza.jalrevo.ui.adapter;

import app.image.ImageRequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

public class ThirdPartyMerchantListAdapter extends BaseRecyclerViewAdapter<ThirdPartyMerchantListResp.ThirdPartyMerchant> {

    public ThirdPartyMerchantListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_third_party_merchant_item_layout,
                parent, false);
        MerchantListViewHolder vh = new MerchantListViewHolder(this, view);
        // The row view is bound before the holder is returned, so a tap on it reaches the item click.
        vh.bindClickView(view);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchantListViewHolder tpmListViewHolder = (MerchantListViewHolder) holder;
        ThirdPartyMerchantListResp.ThirdPartyMerchant merchant = (ThirdPartyMerchantListResp.ThirdPartyMerchant) getItem(position);
        ImageView ivMerchantPhoto = (ImageView) tpmListViewHolder.getView(ViewIds.merchant_photo);
        // Glide is keyed on the adapter's context rather than on the image view; only a
        // placeholder is configured, and the logo is cropped to a circle.
        com.bumptech.glide.Glide.with(context)
                .load(merchant.getLogoUrl())
                .apply(new ImageRequestOptions()
                        .placeholder(DrawableIds.cv_third_party_merchant_default_icon)
                        .circleCrop())
                .into(ivMerchantPhoto);
        // The name is set through the base holder's setText by view id.
        tpmListViewHolder.setText(ViewIds.merchant_name, merchant.getMerchantName());
    }

    /**
     * This holder only passes the adapter to the base holder through the qualified super call
     * required for an inner class of the base adapter.
     */
    public class MerchantListViewHolder extends BaseRecyclerViewAdapter<ThirdPartyMerchantListResp.ThirdPartyMerchant>.BaseRecyclerViewHolder {

        public MerchantListViewHolder(BaseRecyclerViewAdapter adapter, View itemView) {
            adapter.super(itemView);
        }
    }

}
