/*
 * Backs a swipeable list of merchants on the merchant payment screen, built on a swipe adapter
 * base class. Binding stores the position on the delete view and the merchant on the content view
 * as tags. The separate delete and item click listeners read these tags back and call the
 * adapter's activity. context, merchants and activity are public fields set from outside, and a
 * null merchants list shows no rows.
 */
package com.galviza.jalrevo.ui.adapter;

import app.image.ImageRequestOptions;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.main.export.bean.rsp.MerchantListRsp;
import com.galviza.jalrevo.ui.activity.MerchantPaymentListActivity;

import java.util.List;

import adapterhelper.MerchantViewHolder;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

import swipemode.SwipeShowMode;

public class MerchantPaymentListAdapter extends RecyclerSwipeAdapter {

    public Context context;

    public List merchants;

    public MerchantPaymentListActivity activity;

    /**
     * The delete callback carries the row position as well as the merchant; the click callback
     * carries only the merchant.
     */
    public interface OnActionListener {
        void onItemDeleted(MerchantListRsp merchant, int position);
        void onItemClicked(MerchantListRsp merchant);
    }


    @Override
    public final int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return ViewIds.swipe;
    }

    @Override
    public final int getItemCount() {
        return merchants != null ? merchants.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MerchantViewHolder holder = (MerchantViewHolder) viewHolder;
        final MerchantListRsp item = (MerchantListRsp) merchants.get(position);
        // Both tags are rewritten on every bind, so a recycled row reports its current position
        // and merchant when clicked.
        holder.deleteView.setTag(position);
        holder.contentView.setTag(item);
        // An empty logo URL shows the default merchant drawable directly; otherwise Glide loads
        // the URL cropped to a circle, with the same drawable as placeholder and error image.
        if (TextUtils.isEmpty(item.businessLogoUrl)) {
            holder.logo.setImageResource(DrawableIds.cv_default_merchat);
        } else {
            com.bumptech.glide.Glide.with(holder.logo)
                    .load(Uri.parse(item.businessLogoUrl))
                    .apply(((ImageRequestOptions) new ImageRequestOptions().transform(new CircleCrop())).error(DrawableIds.cv_default_merchat).placeholder(DrawableIds.cv_default_merchat)).into(holder.logo);
        }

        holder.name.setText(item.merchantName);
        // Pull-out mode is set on every bind, since the swipe layout comes from a recycled row.
        holder.swipeLayout.setShowMode(SwipeShowMode.PULL_OUT);
        b.a(position, holder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout attributes on the XML root are not
        // applied.
        View view = View.inflate(context, LayoutIds.main_layout_merchant_item, null);
        return new MerchantViewHolder(this, view);
    }

}
