/*
 * Shows saved bank cards as PayMethodItemV3 rows, followed by one extra row at position
 * dataList.size() for choosing a new account. getItemCount counts the extra row, and
 * getItemViewType types it 18. onCreateViewHolder gives it the add-account image, label and
 * primary text color once. onBindViewHolder writes card data only for positions inside dataList,
 * so that content stays. The right icon marks selectedPosition on card rows when showSelection is
 * on, and follows lastItemSelected on the extra row.
 */
package com.galviza.jalrevo.core.adapter;

import logging.Logger2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.loader.BankCardV3ViewHolder;
import app.resources9.ResourceIds;
import app.theme.ColorRes2;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.viewmodel.PayMethodItemV3;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Same structure as BankCardListAdapter on PayMethodItemV3 rows: card rows, then one "use new
 * account" row at position dataList.size().
 */
public class BankCardListAdapterV2 extends BaseRecyclerViewAdapter<BankCardInfo> {


    public int selectedPosition;
    public boolean showSelection;
    /**
     * Marks the extra new-account row, independent of selectedPosition.
     */
    public boolean lastItemSelected;

    public BankCardListAdapterV2(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 17: bank card item, 18: "use new account" item
        if (dataList == null || dataList.isEmpty()) {
            return 18;
        } else {
            if (position == dataList.size()) {
                return 18;
            }

            return 17;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the base count to make room for the extra row; for example, two cards put
        // it at position 2.
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 17) {
            PayMethodItemV3 item = new PayMethodItemV3(parent.getContext());
            holder = new BankCardV3ViewHolder(this, item);
        } else if (viewType == 18) {
            PayMethodItemV3 item = new PayMethodItemV3(parent.getContext());
            item.bankIconIv.setImageResource(DrawableIds.cv_add_bank_account);
            item.bankNameTv.setText(ResourceIds.core_use_new_account);
            item.bankNameTv.setTextColor(context.getResources().getColor(ColorRes2.ppColorPrimary));
            // Cleared so the extra row shows no card number.
            item.cardNumberTv.setText("");
            holder = new BankCardV3ViewHolder(this, item);
        } else {
            // Any other type is logged and gets an empty row.
            Logger2.log("BankCardListAdapter", Log.DEBUG, "onCreateViewHolder: " + viewType);
            PayMethodItemV3 item = new PayMethodItemV3(parent.getContext());
            holder = new BankCardV3ViewHolder(this, item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCardV3ViewHolder) {
            BankCardV3ViewHolder vh = (BankCardV3ViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                BankCardInfo bankInfo = dataList.get(position);
                vh.payMethodItemV3.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                // INVISIBLE rather than GONE keeps the icon's space, so the row text does not
                // shift when the mark moves.
                if (selectedPosition == position) {
                    vh.payMethodItemV3.rightIconIv.setVisibility(View.VISIBLE);
                } else {
                    vh.payMethodItemV3.rightIconIv.setVisibility(View.INVISIBLE);
                }
            }
            // Checked last, so lastItemSelected decides the extra row's icon even after
            // showSelection has set it.
            if (position == dataList.size()) {
                if (lastItemSelected) {
                    vh.payMethodItemV3.rightIconIv.setVisibility(View.VISIBLE);
                } else {
                    vh.payMethodItemV3.rightIconIv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
