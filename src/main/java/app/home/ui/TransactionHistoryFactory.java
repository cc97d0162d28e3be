/*
 * Builds one of three values on demand for the transaction history fragment, chosen by the index
 * fixed at construction. Index 0 gives the extra_id string from the hosting activity's intent.
 * Index 1 gives a month picker dialog with its confirm button shown. Any other index gives a
 * LinearLayoutManager with the default vertical orientation.
 */
package app.home.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.core.dialog.MonthPickDialog;
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment;

import kotlin.jvm.functions.Function0;

public final class TransactionHistoryFactory implements Function0 {
    public final int index;
    public final TransactionHistoryFragment fragment;

    public TransactionHistoryFactory(TransactionHistoryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        TransactionHistoryFragment transactionHistoryFragment = this.fragment;
        switch (this.index) {
            case 0: {
                // The fragment must be attached, because getActivity is used without a null check.
                // A missing extra yields null.
                return transactionHistoryFragment.getActivity().getIntent().getStringExtra("extra_id");
            }
            case 1: {
                MonthPickDialog monthPickDialog = new MonthPickDialog(transactionHistoryFragment.getActivity());
                monthPickDialog.setShowConfirmBtn(true);
                return monthPickDialog;
            }
            default: {
                return new LinearLayoutManager(transactionHistoryFragment.requireContext());
            }
        }
    }
}
