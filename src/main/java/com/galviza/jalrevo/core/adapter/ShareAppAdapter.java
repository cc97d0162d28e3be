/*
 * Lists share targets as rows with an icon and a label, filled from each ShareAppInfo's icon
 * drawable and label. The whole row view is bound as the click target, so a tap on any part of the
 * row goes through the holder to this adapter.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.ShareAppInfo;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;

import app.core.loader.IconTextViewHolder;

public class ShareAppAdapter extends BaseRecyclerViewAdapter<ShareAppInfo> {
    public ShareAppAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.core_item_share_app, null);
        IconTextViewHolder viewHolder = new IconTextViewHolder(this, view);
        // The icon and label views are looked up once here and kept in the holder, so binding does
        // no view lookups.
        viewHolder.iconView = (ImageView) view.findViewById(ViewIds.cisa_iv);
        viewHolder.labelView = (TextView) view.findViewById(ViewIds.cisa_tv);
        viewHolder.bindClickView(view);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of dataList are skipped. dataList itself is used without a null
        // check, so it must be set before any row binds.
        if (holder != null && position < dataList.size()) {
            final ShareAppInfo item = dataList.get(position);
            IconTextViewHolder viewHolder = (IconTextViewHolder) holder;
            viewHolder.iconView.setImageDrawable(item.icon);
            viewHolder.labelView.setText(item.label);
        }
    }

}
