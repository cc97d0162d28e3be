/*
 * Binds a mixed list of BankInfo and PaymentMethod entries to ModelBankInfoItem rows, and indexes
 * the BankInfo entries by their first letter for a section-jumping list. getSections scans the
 * items, records each new letter, and stores in sectionPositions the position where that letter
 * first appears. getPositionForSection reads those stored positions back, so getSections must run
 * before any section lookup. Binding fills a row from whichever bean type is at the position and
 * marks PaymentMethod rows whose defaultPayFlag is 1 as default.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.loader.ModelBankInfoViewHolder;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.BaseData;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class BankAndPayMethodListAdapter extends BaseRecyclerViewAdapter<BaseData>
        implements SectionIndexer {

    /**
     * While showSelection is true, this is the one row that shows the right icon; it starts at 0,
     * so the first row is marked if selection is shown before this is set.
     */
    public int selectedPosition;
    public boolean showSelection;

    /**
     * Raw list of Integer positions, parallel to the array returned by getSections; it is null
     * until getSections first runs.
     */
    public ArrayList sectionPositions;

    public BankAndPayMethodListAdapter(Context context) {
        super(context);
    }

    /**
     * onCreateViewHolder ignores the type, so types 17 and 18 get the same row view.
     */
    @Override
    public int getItemViewType(int position) {
        // 17: regular item, 18: trailing item past the data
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
    public int getPositionForSection(int section) {
        // Unboxes the first-appearance position recorded by the last getSections call; section
        // indexes that call's array.
        return (int) sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sectionList = new ArrayList<>(26);
        sectionPositions = new ArrayList(26);
        for (int i = 0; i < getItemCount(); i++) {
            // PaymentMethod entries never add a section; only a BankInfo with a non-empty bankName
            // counts.
            if (getItem(i) instanceof BankInfo) {
                BankInfo bankInfo = (BankInfo) getItem(i);
                if (bankInfo == null || TextUtils.isEmpty(bankInfo.bankName)) {
                    continue;
                }
                // indexType, when present, overrides the bank name: bankName "apex" with no
                // indexType gives "A", and with indexType "zeta" gives "Z".
                String section = TextUtils.isEmpty(bankInfo.indexType) ? String.valueOf(bankInfo.bankName.charAt(0)).toUpperCase() : String.valueOf(bankInfo.indexType.charAt(0)).toUpperCase();

                // Only the first item for each letter is recorded, so items Alpha, Apex, Bank give
                // sections A and B at positions 0 and 2; letters keep list order and are not
                // sorted.
                if (!sectionList.contains(section)) {
                    sectionList.add(section);
                    sectionPositions.add(i);
                }
            }
        }

        return sectionList.toArray(new String[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ModelBankInfoItem item = new ModelBankInfoItem(parent.getContext());
        ModelBankInfoViewHolder holder = new ModelBankInfoViewHolder(this, item);
        holder.bankInfoItem = item;
        holder.bindClickView(item.rootLayout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelBankInfoViewHolder) {
            ModelBankInfoViewHolder vh = (ModelBankInfoViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                // Cleared before binding because the row view may be recycled from a default
                // PaymentMethod row.
                vh.bankInfoItem.setDefaultChecked(false);
                if (dataList.get(position) instanceof BankInfo) {
                    vh.bankInfoItem.setBankCardInfo((BankInfo) dataList.get(position));
                } else if (dataList.get(position) instanceof PaymentMethod) {
                    PaymentMethod paymentMethod = (PaymentMethod) dataList.get(position);
                    vh.bankInfoItem.setPaymehtMethod(paymentMethod);
                    if (paymentMethod.defaultPayFlag == 1) {
                        vh.bankInfoItem.setDefaultChecked(true);
                    }
                }
            }

            // The right padding moves between icon and name so a 16dp gap stays at the right edge:
            // after the icon on the selected row, after the name elsewhere.
            if (showSelection) {
                ImageView rightIcon = vh.bankInfoItem.rightIcon;
                TextView bankNameText = vh.bankInfoItem.bankNameText;
                if (selectedPosition == position) {
                    rightIcon.setVisibility(View.VISIBLE);
                    rightIcon.setPadding(rightIcon.getPaddingLeft(), rightIcon.getPaddingTop(), SizeUtils.dp2px(16), rightIcon.getPaddingBottom());
                    bankNameText.setPadding(bankNameText.getPaddingLeft(), bankNameText.getPaddingTop(), 0, bankNameText.getPaddingBottom());
                } else {
                    rightIcon.setVisibility(View.GONE);
                    rightIcon.setPadding(rightIcon.getPaddingLeft(), rightIcon.getPaddingTop(), 0, rightIcon.getPaddingBottom());
                    bankNameText.setPadding(bankNameText.getPaddingLeft(), bankNameText.getPaddingTop(), SizeUtils.dp2px(16), bankNameText.getPaddingBottom());
                }
            }
        }
    }

}
