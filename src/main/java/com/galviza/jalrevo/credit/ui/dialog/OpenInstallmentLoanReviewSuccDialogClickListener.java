/*
 * Routes clicks in the installment-loan review success dialog: id 0 closes it with dismiss. Every
 * other id calls borrowOnClick with the clicked view, and this listener does not dismiss on that
 * path.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OpenInstallmentLoanReviewSuccDialogClickListener implements View.OnClickListener {
    public final int id;
    public final OpenInstallmentLoanReviewSuccDialog receiver;

    public OpenInstallmentLoanReviewSuccDialogClickListener(OpenInstallmentLoanReviewSuccDialog receiver, int i) {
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
                this.receiver.borrowOnClick(view);
                return;
        }
    }
}
