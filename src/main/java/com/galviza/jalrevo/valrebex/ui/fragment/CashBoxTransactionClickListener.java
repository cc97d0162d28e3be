/*
 * Turns a tap on the cash-box transaction history screen into a fragment action chosen by the type
 * given at construction. The three actions are closing the host activity, opening the bill-type
 * filter popup, or showing the month picker.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;

public final class CashBoxTransactionClickListener implements View.OnClickListener {
    // 0: back, 1: open filter, otherwise: pick month
    public final int type;
    public final CashBoxTransactionHistoryFragment fragment;

    public CashBoxTransactionClickListener(CashBoxTransactionHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                // getActivity() returns null while the fragment is detached, so finish is skipped
                // rather than throwing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            case 1 -> {
                // The lazy holder may resolve to null, and then the tap does nothing.
                TransFilterLayout layout = fragment.getFilterLayoutLazy().getValue();
                if (layout != null) {
                    layout.showCashBoxBillTypePop();
                }
            }
            default -> fragment.showMonthPicker();
        }
    }
}
