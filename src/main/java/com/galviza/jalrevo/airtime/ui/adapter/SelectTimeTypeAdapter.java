/*
 * Lists time types as single-line labels inflated from a shared layout, and marks one of them as
 * selected. Binding sets each label's text from the plan name. It then applies purple text with
 * the selected background, or gray text with a thin gray outline, depending on whether the row
 * equals selectedPosition. The holder registers label clicks through bindClickView.
 */
package com.galviza.jalrevo.airtime.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.rsp.TimeType;
import com.galviza.jalrevo.custom_view.ColorRes;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import coreres.CoreLayoutIds;
import coreres.ShapeDrawableRes;

public class SelectTimeTypeAdapter extends BaseRecyclerViewAdapter<TimeType> {

    /**
     * 选中的位置
     */
    public int selectedPosition = 0;

    public SelectTimeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(CoreLayoutIds.core_item_select_bill_type, parent, false);
        return new TimeTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeTypeViewHolder) {
            TimeTypeViewHolder viewHolder = (TimeTypeViewHolder) holder;
            if (null != mDataList && position < mDataList.size()) {
                TimeType type = mDataList.get(position);
                viewHolder.label.setText(type.getPlanName());
            }
            // Styling runs even when the position has no data. Every bound row is therefore set to
            // one of the two styles, and a recycled view never keeps the other row's highlight.
            if (position == selectedPosition) {
                //选中
                viewHolder.label.setTextColor(mContext.getResources().getColor(ColorRes.text_color_purple));
                viewHolder.label.setBackgroundResource(DrawableRes2.cv_bill_type_selected);
            } else {
                //未选中
                viewHolder.label.setTextColor(mContext.getResources().getColor(ColorRes.text_color_gray2));
                viewHolder.label.setBackgroundResource(ShapeDrawableRes.core_shape_rect_corner_2_stroke_gray_width_0_5);
            }
        }
    }

    public class TimeTypeViewHolder extends BaseRecyclerViewHolder {
        public TextView label;

        public TimeTypeViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView;
            bindClickView(label);
        }
    }
}
