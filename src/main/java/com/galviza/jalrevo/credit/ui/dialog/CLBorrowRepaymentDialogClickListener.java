/*
 * Dispatches clicks for the borrow repayment dialog to one of five static handlers, each given the
 * dialog and the clicked view. The construction-time id selects the handler, so one listener
 * instance always calls the same one.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLBorrowRepaymentDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLBorrowRepaymentDialog receiver;

    public CLBorrowRepaymentDialogClickListener(CLBorrowRepaymentDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CLBorrowRepaymentDialog.onCloseClick(this.receiver, view);
                return;
            case 1:
                CLBorrowRepaymentDialog.onConfirmClick(this.receiver, view);
                return;
            case 2:
                CLBorrowRepaymentDialog.onInterestTipsClick(this.receiver, view);
                return;
            case 3:
                CLBorrowRepaymentDialog.onFragmentActionClick(this.receiver, view);
                return;
            // Any id outside 0 to 3 reaches the coupon handler, including negatives, so a mistyped
            // id opens coupon handling rather than failing.
            default:
                CLBorrowRepaymentDialog.onCouponClick(this.receiver, view);
                return;
        }
    }
}
