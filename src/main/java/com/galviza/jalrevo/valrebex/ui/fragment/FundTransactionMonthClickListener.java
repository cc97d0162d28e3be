/*
 * Forwards a click on a month header in the transaction list to the fragment's showMonthPicker. It
 * holds only the fragment reference and does no work of its own.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionMonthViewHolder;

public final class FundTransactionMonthClickListener implements CashBoxTransactionMonthViewHolder.OnMonthClickListener {
    public final FundTransactionHistoryFragment fragment;

    public FundTransactionMonthClickListener(FundTransactionHistoryFragment fundTransactionHistoryFragment) {
        this.fragment = fundTransactionHistoryFragment;
    }

    @Override // com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionMonthViewHolder.OnMonthClickListener
    public final void onMonthClick() {
        this.fragment.showMonthPicker();
    }
}
