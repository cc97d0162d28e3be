/*
 * Adapts a sectioned list of BankInfo for the USSD bank picker: header items show an index letter
 * taken from the bank name, and ordinary items show the bank name. The constructor sets the header
 * layout and registers the layout for items of type -100.
 */
package com.galviza.jalrevo.send_money.adapter;

import app.date.TransferDisplayUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galviza.jalrevo.core.bean.BankInfo;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

public class SelectBankForTransferViaUssdAdapter extends BaseSectionQuickAdapter<BankInfo, BaseViewHolder> {

    public SelectBankForTransferViaUssdAdapter() {
        // Starts with no data; the list is supplied later through the base adapter.
        super(LayoutIds.sm_select_bank_list_title_layout, null);
        // -100 is the type of normal (non-header) section items
        addItemType(-100, LayoutIds.sm_select_bank_list_item_layout_v3);
    }

    @Override
    public final void convert(BaseViewHolder holder, BankInfo item) {
        holder.setText(ViewIds.bank_name, item.bankName);
    }

    @Override
    public final void convertHeader(BaseViewHolder helper, BankInfo item) {
        helper.setText(ViewIds.title_tv, TransferDisplayUtils.indexLetter(item.bankName));
    }

}
