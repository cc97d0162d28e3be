/*
 * Shows a row of tag labels with one highlighted as selected. The public selectedPosition is
 * compared against each position at bind time, and each bind attaches a new
 * CloseContactsTagClickListener that carries this adapter, the bound position and the holder.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;

import com.galviza.jalrevo.core.bean.CloseContactTag;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import contacts.ui.CloseContactsTagClickListener;
import contacts.ui.CloseContactsTagHolder;

public class CloseContactsTagAdapter extends BaseRecyclerViewAdapter<CloseContactTag> {
    public CloseContactsTagAdapter(Context context) {
        super(context);
    }
    /**
     * This starts at 0, so the first tag is highlighted until it is changed. A new value only
     * shows on rows that are rebound afterwards.
     */
    public int selectedPosition;
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutResources.ct_item_tag, parent, false);
        CloseContactsTagHolder holder = new CloseContactsTagHolder(this,itemView);
        holder.text = itemView.findViewById(IdResources.cit_tv);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CloseContactTag item = dataList.get(position);
        CloseContactsTagHolder closeContactsTagHolder = (CloseContactsTagHolder) holder;
        closeContactsTagHolder.text.setText(item.tag);
        // The selected state is set on the whole item view, so state-based drawables in the row
        // layout can reflect it.
        holder.itemView.setSelected(selectedPosition==position);
        // The listener is created per bind because it captures the position. It is attached to the
        // text view, not the whole row.
        CloseContactsTagClickListener closeContactsTagClickListener = new CloseContactsTagClickListener(this,position,closeContactsTagHolder);
        closeContactsTagHolder.text.setOnClickListener(closeContactsTagClickListener);
    }
}
