/*
 * Shows a point statement: each GetPointFlowRsp list entry becomes one row with its business
 * channel, formatted creation time, a signed amount coloured by credit or debit, and the account
 * total. Row text views are looked up once per holder and reused on every bind.
 */
package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.util.DateUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp;

import app.res.ids2.IdResources;
import app.resources.ids.LayoutResources;

public class PointStatementAdapter extends BaseRecyclerViewAdapter<GetPointFlowRsp.DataBean.ListBean> {

    public PointStatementAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These casts rely on getItem returning list entries and on onCreateViewHolder always
        // producing a PointStatementHolder.
        GetPointFlowRsp.DataBean.ListBean listBean = (GetPointFlowRsp.DataBean.ListBean) getItem(position);
        PointStatementHolder historySavingHolder = (PointStatementHolder) holder;

        historySavingHolder.channelText.setText(listBean.businessChannel);
        historySavingHolder.timeText.setText(DateUtils.formatTime(listBean.createTime));
        // Only a dcType of "C" in either case counts as credit: "c" with drCrAmount 50 gives a
        // yellow "+50", while "D", any other value or null gives a black "-50".
        if ("C".equalsIgnoreCase(listBean.dcType)) {
            historySavingHolder.amountText.setTextColor(mContext.getResources().getColor(ColorRes.base_yellow_color));
            historySavingHolder.amountText.setText("+" + String.valueOf(listBean.drCrAmount));
        }else{
            historySavingHolder.amountText.setTextColor(mContext.getResources().getColor(ColorRes.text_color_black1));
            historySavingHolder.amountText.setText("-" + String.valueOf(listBean.drCrAmount));
        }
        historySavingHolder.balanceText.setText("Total: " + String.valueOf(listBean.accountAmount));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout_ attributes are not applied and
        // RecyclerView gives it default layout params.
        View view = View.inflate(mContext, LayoutResources.main_layout_point_statement_item,null);
        return new PointStatementHolder(view);
    }

    public class PointStatementHolder extends BaseRecyclerViewHolder {

        public TextView amountText;
        public TextView balanceText;
        public TextView channelText;
        public TextView timeText;

        public PointStatementHolder(View itemView) {
            super(itemView);
            ImageView iconImage = itemView.findViewById(IdResources.imageViewIcon);
            amountText = itemView.findViewById(IdResources.textViewAmount);
            balanceText = itemView.findViewById(IdResources.textViewBalance);
            channelText = itemView.findViewById(IdResources.textViewLine1);
            timeText = itemView.findViewById(IdResources.textViewTime);
            bindClickView(itemView);
        }
    }

}
