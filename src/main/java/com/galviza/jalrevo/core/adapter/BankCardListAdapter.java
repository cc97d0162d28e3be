/*
 * Lists saved bank cards as PayMethodItem rows and appends one trailing row, at position
 * dataList.size(), for adding a new bank account. getItemCount adds that row to the base count,
 * and getItemViewType gives it type 18. onCreateViewHolder fills its icon and label once when the
 * view is created, because binding writes card data only for positions inside dataList.
 * selectedPosition and showSelection drive the arrow on card rows, while lastItemSelected alone
 * drives it on the trailing row.
 */
package com.galviza.jalrevo.core.adapter;

import logging.Logger2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.loader.BankCardViewHolder;
import app.resources9.ResourceIds;
import app.theme.ColorRes2;
import app.util4.AppUtils2;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import icons.jalrevo.IconResources;

/**
 * Bank card list that always ends with one extra "use new bank account" row at position
 * dataList.size().
 */
public class BankCardListAdapter extends BaseRecyclerViewAdapter<BankCardInfo> {


    public int selectedPosition;
    public boolean showSelection;
    /**
     * Arrow state for the trailing new-account row, kept apart from selectedPosition.
     */
    public boolean lastItemSelected;

    public BankCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 17: bank card item, 18: "use new bank account" item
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
        // With three cards, position 3 is the extra row, which getItemViewType reports as type 18.
        return super.getItemCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 17) {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            holder = new BankCardViewHolder(this, item);
        } else if (viewType == 18) {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            item.bankIcon.setImageDrawable(AppUtils2.createIconDrawable(context, IconResources.pay_AddOutline, null, ContextCompat.getColor(context, ColorRes2.ppColorPrimary), 24.0F));
            item.bankNameText.setText(ResourceIds.core_use_new_bank_account);
            item.bankNameText.setTextColor(context.getResources().getColor(ColorRes2.ppColorPrimary));
            item.cardNumberText.setText("");
            holder = new BankCardViewHolder(this, item);
        } else {
            Logger2.log("BankCardListAdapter", Log.DEBUG, "onCreateViewHolder: " + viewType);
            PayMethodItem item = new PayMethodItem(parent.getContext());
            holder = new BankCardViewHolder(this, item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCardViewHolder) {
            BankCardViewHolder vh = (BankCardViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                BankCardInfo bankInfo = dataList.get(position);
                vh.payMethodItem.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                if (selectedPosition == position) {
                    vh.payMethodItem.arrowIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.payMethodItem.arrowIcon.setVisibility(View.INVISIBLE);
                }
            }
            // Runs after the showSelection block, so on the trailing row lastItemSelected
            // overrides whatever selectedPosition set.
            if (position == dataList.size()) {
                if (lastItemSelected) {
                    vh.payMethodItem.arrowIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.payMethodItem.arrowIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
