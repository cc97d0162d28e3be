/*
 * Reuses the cash-box month view holder's click callback for the target savings screen, so a
 * month-header tap opens that fragment's month picker.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionMonthViewHolder;

public final class TargetSavingsMonthClickListener implements CashBoxTransactionMonthViewHolder.OnMonthClickListener {
    public final TargetSavingsTransactionHistoryFragment fragment;

    public TargetSavingsMonthClickListener(TargetSavingsTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthClick() {
        fragment.showMonthPicker();
    }
}
