package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.main.export.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.jalrevo.util.ScreenUtils;

import app.util.CommonUtils;

/**
 * Rows of verified coupons: coupon name and code, who it belonged to and when it was verified,
 * and its value.
 */
public class CouponVerificationHistoryAdapter extends BaseRecyclerViewAdapter<QueryCouponVerificationHistoryRsp.DataBean.ListBean> {

    /** The history type the rows belong to. */
    public final int historyType;

    public CouponVerificationHistoryAdapter(Context context, int historyType) {
        super(context);
        this.historyType = historyType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = ScreenUtils.dip2px(16);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setTextSize(16);
        TextView info = new TextView(context);
        texts.addView(name);
        texts.addView(info);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView amount = new TextView(context);
        row.addView(amount);
        return new ItemViewHolder(row, name, info, amount);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        QueryCouponVerificationHistoryRsp.DataBean.ListBean item = dataList.get(position);
        h.nameView.setText(TextUtils.isEmpty(item.couponCode) ? item.couponName : item.couponName + " (" + item.couponCode + ")");
        String when = item.verifyTime > 0 ? CommonUtils.formatDateTime(item.verifyTime) : "";
        h.infoView.setText(TextUtils.isEmpty(item.memberName) ? when : item.memberName + " · " + when);
        h.amountView.setText(AmountFormatUtils.formatAmount(item.amount));
    }

    public class ItemViewHolder extends BaseRecyclerViewHolder {
        public final TextView nameView;
        public final TextView infoView;
        public final TextView amountView;

        public ItemViewHolder(@NonNull View itemView, TextView nameView, TextView infoView, TextView amountView) {
            super(itemView);
            this.nameView = nameView;
            this.infoView = infoView;
            this.amountView = amountView;
        }
    }
}
