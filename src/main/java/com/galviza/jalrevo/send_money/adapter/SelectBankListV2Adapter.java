/*
 * Binds a flat list of BankInfo into rows showing a bank logo and name, using the context and
 * dataList held by the base adapter. Holders are built from one row layout, and each row's click
 * goes through a DispatchClickListener made with the holder and 16.
 */
package com.galviza.jalrevo.send_money.adapter;

import app.image.ImageRequestOptions;

import app.util.CommonUtils;

import logging.Logger2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

public class SelectBankListV2Adapter extends BaseRecyclerViewAdapter<BankInfo> {
    public SelectBankListV2Adapter(Context context) {
        super(context);
    }

    @Override
    public final BankInfo getItem(int position) {
        // An index out of range or a null list is logged, and null is returned instead of
        // throwing.
        try {
            return dataList.get(position);
        } catch (Exception e) {
            Logger2.e("SelectBankListV2Adapter", "getItem: ", e);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankListViewHolder bankListViewHolder = (BankListViewHolder) holder;
        // Assumes position is in range; otherwise getItem gives null, and the field reads below
        // need a non-null item.
        BankInfo item = getItem(position);
        // The logo is loaded from bankUrl with the default bank drawable given as its placeholder
        // option.
        CommonUtils.loadImageWithRequestOptions((ImageView) bankListViewHolder.getView(ViewIds.bank_logo), item.bankUrl, ImageRequestOptions.placeholderOf(DrawableIds.cv_default_bank_logo));
        bankListViewHolder.setText(ViewIds.bank_name, item.bankName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent only supplies layout params.
        return new BankListViewHolder(
                LayoutInflater.from(context).inflate(LayoutIds.sm_select_bank_list_item_layout_v2, parent, false)
        );
    }

    public class BankListViewHolder extends BaseRecyclerViewHolder {

        public static final int VIEW_TYPE = 0;

        public BankListViewHolder(View itemView) {
            super(itemView);
            // Set once when the holder is created, not on each bind, so the listener stays with
            // the holder as rows are recycled.
            itemView.setOnClickListener(new DispatchClickListener(this, 16));
        }
    }

}
