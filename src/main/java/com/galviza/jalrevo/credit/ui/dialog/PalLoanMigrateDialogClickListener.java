/*
 * Provides two actions for PalLoanMigrateDialog: id 0 dismisses it, and any other id calls
 * onBorrowClick. Unlike the other handlers here, onBorrowClick takes no view argument, and this
 * listener does not dismiss afterwards.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class PalLoanMigrateDialogClickListener implements View.OnClickListener {
    public final int id;
    public final PalLoanMigrateDialog receiver;

    public PalLoanMigrateDialogClickListener(PalLoanMigrateDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.dismiss();
                return;
            default:
                this.receiver.onBorrowClick();
                return;
        }
    }
}
