/*
 * Shows KeyValue choices as text rows in a popup list. Every row whose value equals selectedValue
 * is marked with a check icon, and rows for disabled entries are shown disabled.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.KeyValue;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;

public class ChooseItemPopAdapter extends BaseRecyclerViewAdapter<KeyValue> {

    /**
     * Compared with each item's getValue() using ==, so more than one row is marked if values
     * repeat.
     */
    public int selectedValue;

    public ChooseItemPopAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.core_item_choose_pop_item, parent, false);
        ItemPopListViewHolder holder = new ItemPopListViewHolder(this, rootView);
        holder.bindClickView(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPopListViewHolder vh = (ItemPopListViewHolder) holder;
        KeyValue item = (KeyValue) getItem(position);
        TextView tvContent = vh.getView(ViewIds.tvContent);
        tvContent.setText(item.getKey());
        tvContent.setEnabled(item.isEnable());
        tvContent.setSelected(item.getValue() == selectedValue);
        // The check drawable follows the isSelected state set just above; 0 clears it on rows that
        // are not selected.
        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, tvContent.isSelected() ? DrawableIds.cv_icon_check : 0, 0);
    }

    /**
     * BaseRecyclerViewHolder is an inner class of the adapter, so the constructor passes the
     * adapter as the enclosing instance through adapter.super.
     */
    public class ItemPopListViewHolder extends BaseRecyclerViewAdapter<KeyValue>.BaseRecyclerViewHolder {

        public ItemPopListViewHolder(BaseRecyclerViewAdapter adapter, View itemView) {
            adapter.super(itemView);
        }
    }

}
