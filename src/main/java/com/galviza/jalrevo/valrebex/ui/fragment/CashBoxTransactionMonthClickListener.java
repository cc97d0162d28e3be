/*
 * Forwards a month-header tap in the cash-box list to the fragment's month picker, the same action
 * the click listener takes for any type other than 0 or 1.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionMonthViewHolder;

public final class CashBoxTransactionMonthClickListener implements CashBoxTransactionMonthViewHolder.OnMonthClickListener {
    public final CashBoxTransactionHistoryFragment fragment;

    public CashBoxTransactionMonthClickListener(CashBoxTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthClick() {
        fragment.showMonthPicker();
    }
}
