/*
 * Dispatches the zero-interest discount dialog's clicks by construction-time id: 0 goes to
 * onCloseClick, and every other id goes to onBorrowClick. Each receives the clicked view, so the
 * dialog's handlers do the actual work.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLZeroInterestDiscountDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLZeroInterestDiscountDialog receiver;

    public CLZeroInterestDiscountDialogClickListener(CLZeroInterestDiscountDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.onCloseClick(view);
                return;
            default:
                this.receiver.onBorrowClick(view);
                return;
        }
    }
}
