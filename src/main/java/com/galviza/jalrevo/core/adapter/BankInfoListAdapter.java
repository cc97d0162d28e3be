/*
 * Binds BankInfo entries to ModelBankInfoItem rows and builds an alphabetical index for a
 * section-jumping list. getSections walks the items and takes one letter per bank from indexType,
 * or else from the bank name. It stores the position of the first bank for each new letter in
 * sectionPositions. getPositionForSection returns those stored positions, so it depends on
 * getSections having run on the current data. When showSelection is on, binding shows the right
 * icon only on selectedPosition.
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

import app.core.loader.BankInfoViewHolder;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.viewmodel.ModelBankInfoItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class BankInfoListAdapter extends BaseRecyclerViewAdapter<BankInfo>
        implements SectionIndexer {

    public int selectedPosition;
    public boolean showSelection;

    /**
     * Integer positions parallel to the array that getSections last returned; each getSections
     * call replaces the list.
     */
    public ArrayList sectionPositions;

    public BankInfoListAdapter(Context context) {
        super(context);
    }

    /**
     * Every type gets the same ModelBankInfoItem row, so 17 and 18 differ only in value here.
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
        return (int) sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // No position-to-section lookup is computed; every position reports section 0.
        return 0;
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sectionList = new ArrayList<>(26);
        sectionPositions = new ArrayList(26);
        for (int i = 0; i < getItemCount(); i++) {
            // The cast expects every item to be a BankInfo; null entries and those without a bank
            // name are skipped.
            BankInfo bankInfo = (BankInfo) getItem(i);
            if (bankInfo == null || TextUtils.isEmpty(bankInfo.bankName)) {
                continue;
            }
            // For "delta" with no indexType the letter is "D"; an indexType of "#x" gives "#".
            String section = TextUtils.isEmpty(bankInfo.indexType) ? String.valueOf(bankInfo.bankName.charAt(0)).toUpperCase() : String.valueOf(bankInfo.indexType.charAt(0)).toUpperCase();

            // A letter seen earlier is skipped, so banks Cimb, Citi, Dbs produce C at 0 and D at
            // 2.
            if (!sectionList.contains(section)) {
                sectionList.add(section);
                sectionPositions.add(i);
            }
        }

        return sectionList.toArray(new String[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ModelBankInfoItem item = new ModelBankInfoItem(parent.getContext());
        BankInfoViewHolder holder = new BankInfoViewHolder(this, item);
        holder.bankInfoItem = item;
        holder.bindClickView(item.rootLayout);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankInfoViewHolder) {
            BankInfoViewHolder vh = (BankInfoViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                BankInfo bankInfo = dataList.get(position);
                vh.bankInfoItem.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                ImageView rightIcon = vh.bankInfoItem.rightIcon;
                TextView bankNameText = vh.bankInfoItem.bankNameText;
                // The selected row shows the icon with 16dp right padding and gives the name 0.
                // Other rows hide the icon and give the name the 16dp, so the gap at the right
                // edge stays the same.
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
