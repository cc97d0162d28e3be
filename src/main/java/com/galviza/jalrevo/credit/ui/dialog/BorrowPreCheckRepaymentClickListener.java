/*
 * Dispatches clicks in a BorrowPreCheckRepaymentDialog to one of its three static handlers, chosen
 * by a type code stored at construction. The dialog and the clicked view are passed through
 * unchanged.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class BorrowPreCheckRepaymentClickListener implements View.OnClickListener {
    public final int type;
    public final BorrowPreCheckRepaymentDialog dialog;

    public BorrowPreCheckRepaymentClickListener(BorrowPreCheckRepaymentDialog borrowPreCheckRepaymentDialog, int i) {
        this.type = i;
        this.dialog = borrowPreCheckRepaymentDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            BorrowPreCheckRepaymentDialog.onCloseClick(this.dialog, view);
        } else if (i == 1) {
            BorrowPreCheckRepaymentDialog.onCancelClick(this.dialog, view);
        } else {
            // Every code except 0 and 1 reaches onRepayClick, including negative or out-of-range
            // values.
            BorrowPreCheckRepaymentDialog.onRepayClick(this.dialog, view);
        }
    }
}
