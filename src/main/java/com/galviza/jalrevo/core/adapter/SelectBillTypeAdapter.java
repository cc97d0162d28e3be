/*
 * Shows BillType entries as single text cells, drawing the cell at selectedPosition in the primary
 * colour on a selected background and every other cell in normal text on a grey-outlined shape.
 * The inflated layout root is itself the TextView, and that view is bound as the click target, so
 * taps go through the holder back to this adapter.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.bill.BillType;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;

import app.theme.ColorRes2;


import app.resources9.LayoutIds;

import app.core.loader.TextViewHolder;

public class SelectBillTypeAdapter extends BaseRecyclerViewAdapter<BillType> {

    /**
     * Adapter index of the highlighted cell. It is read only while binding, so a new value shows
     * only after the affected rows are bound again. It starts at 0, so the first item is
     * highlighted until this is changed.
     */
    public int selectedPosition;

    public SelectBillTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.core_item_select_bill_type, parent, false);
        TextViewHolder textViewHolder = new TextViewHolder(this, v);
        // The layout root is cast straight to TextView, so the item layout must have a TextView as
        // its root.
        textViewHolder.textView = (TextView) v;
        textViewHolder.bindClickView(textViewHolder.textView);
        return textViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Text is set only for positions inside a non-null list. A null list or an
            // out-of-range position leaves the old text in place but still gets the selection
            // styling below.
            if (dataList != null && position < dataList.size()) {
                BillType item = dataList.get(position);
                textViewHolder.textView.setText(item.typeName);
            }

            if (position == selectedPosition) {
                textViewHolder.textView.setTextColor(context.getResources().getColor(ColorRes2.ppColorPrimary));
                textViewHolder.textView.setBackgroundResource(DrawableIds.cv_bill_type_selected);
            } else {
                textViewHolder.textView.setTextColor(context.getResources().getColor(ColorRes2.ppColorTextNormal));
                textViewHolder.textView.setBackgroundResource(app.resources9.DrawableIds.core_shape_rect_corner_2_stroke_gray_width_0_5);
            }
        }
    }

}
