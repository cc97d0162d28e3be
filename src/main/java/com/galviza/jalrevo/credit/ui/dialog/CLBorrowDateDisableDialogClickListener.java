/*
 * Routes clicks to one of two handlers on the dialog, chosen by the integer id given at
 * construction. Id 0 goes to onKeepRepayingCloseClick, and any other id goes to
 * onContinueLoanClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLBorrowDateDisableDialogClickListener implements View.OnClickListener {
    /**
     * The id is fixed per instance, so one listener object always dispatches to the same handler.
     */
    public final int id;
    public final CLBorrowDateDisableDialog receiver;

    public CLBorrowDateDisableDialogClickListener(CLBorrowDateDisableDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.onKeepRepayingCloseClick(view);
                return;
            default:
                this.receiver.onContinueLoanClick(view);
                return;
        }
    }
}
