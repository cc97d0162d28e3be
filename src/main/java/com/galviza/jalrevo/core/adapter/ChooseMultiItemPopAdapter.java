/*
 * Shows BillType entries as text chips in a popup list and highlights the entry whose type string
 * equals selectedType. The highlighted row gets white text on a primary-color rounded background.
 * The other rows use the primary text color on a second rounded background.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.bill.BillType;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import app.theme.ColorRes2;

public class ChooseMultiItemPopAdapter extends BaseRecyclerViewAdapter<BillType> {

    /**
     * Compared with each item's type using equals; the default "-1" leaves every row plain unless
     * some type is exactly "-1".
     */
    public String selectedType = "-1";

    public ChooseMultiItemPopAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds.core_item_choose_pop_multi_item, parent, false);
        ItemPopListViewHolder holder = new ItemPopListViewHolder(this, rootView);
        holder.bindClickView(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPopListViewHolder vh = (ItemPopListViewHolder) holder;
        BillType item = (BillType) getItem(position);
        TextView tvContent = vh.getView(ViewIds.tvContent);

        tvContent.setText(item.typeName);
        // Selected state, text color and background are all set on every bind, so a recycled row
        // never keeps an old highlight.
        tvContent.setSelected(item.type.equals(selectedType));

        tvContent.setTextColor(item.type.equals(selectedType) ? getContext().getResources().getColor(ColorIds.md_white_1000) : getContext().getResources().getColor(ColorRes2.ppColorTextPrimary));
        tvContent.setBackgroundResource(item.type.equals(selectedType) ? DrawableIds.cv_shape_rect_corner_8_bg_primary : DrawableIds.cv_rect_corner_8_solid_121212);
    }

    public class ItemPopListViewHolder extends BaseRecyclerViewAdapter<BillType>.BaseRecyclerViewHolder {

        /**
         * Passes the adapter as the enclosing instance required by the inner
         * BaseRecyclerViewHolder class.
         */
        public ItemPopListViewHolder(BaseRecyclerViewAdapter adapter, View itemView) {
            adapter.super(itemView);
        }
    }

}
