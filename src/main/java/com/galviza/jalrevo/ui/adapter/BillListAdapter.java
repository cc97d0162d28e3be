package com.galviza.jalrevo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.bill.BillRsp;
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import adapterhelper.StatementViewHolder;

import app.bill.BillDetailHelper;
import app.resources12.LayoutIds;
import app.resources12.ViewIds;
import app.util.CommonUtils;

/**
 * Bill rows of the monthly statement, in the statement row layout: the type icon, the signed
 * amount, the description (or the translated type) and the pay time. Bills carry no balance, so
 * that view is hidden.
 */
public class BillListAdapter extends BaseRecyclerViewAdapter<BillRsp.DataBean.ListBean> {

    public BillListAdapter(Context context) {
        super(context);
    }

    /**
     * The bill at position, or null when position is outside the list (e.g. -1 from an empty list).
     */
    @Override
    public BillRsp.DataBean.ListBean getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.main_layout_account_flow_item, parent, false);
        StatementViewHolder holder = new StatementViewHolder(this, view);
        holder.avatar = (ImageView) view.findViewById(ViewIds.imageViewAvatar);
        holder.amountView = (TextView) view.findViewById(ViewIds.textViewAmount);
        holder.balanceView = (TextView) view.findViewById(ViewIds.textViewBanlanceAmount);
        holder.line1View = (TextView) view.findViewById(ViewIds.textViewLine1);
        holder.line2View = (TextView) view.findViewById(ViewIds.textViewLine2);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BillRsp.DataBean.ListBean item = dataList.get(position);
        StatementViewHolder holder = (StatementViewHolder) viewHolder;
        long amount = item.getAmount();
        String transType = item.getTransType() == null ? "" : item.getTransType();
        CommonUtils.loadImageRes(holder.avatar,
                BillDetailHelper.INSTANCE.getBillIconRes(amount, transType, -1, item.getAccountType()));
        if (amount > 0L) {
            holder.amountView.setText("+" + CommonUtils.formatAmount(amount));
        } else {
            holder.amountView.setText(CommonUtils.formatAmount(amount));
        }
        if (holder.balanceView != null) {
            holder.balanceView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getBusinessDesc())) {
            holder.line1View.setText(TransTypeUtils.translateTransType(item.getTransType()));
        } else {
            holder.line1View.setText(item.getBusinessDesc());
        }
        holder.line2View.setText(CommonUtils.formatDateTime(item.getPayTime()));
    }
}
