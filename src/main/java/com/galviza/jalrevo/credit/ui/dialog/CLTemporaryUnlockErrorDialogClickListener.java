/*
 * Routes clicks in the temporary-unlock error dialog to three static methods that take the dialog
 * and the view. Id 0 dismisses through the close handler, 1 opens the repay page, and any other id
 * opens the service page.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLTemporaryUnlockErrorDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLTemporaryUnlockErrorDialog receiver;

    public CLTemporaryUnlockErrorDialogClickListener(CLTemporaryUnlockErrorDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CLTemporaryUnlockErrorDialog.dismissOnCloseClick(this.receiver, view);
                return;
            case 1:
                CLTemporaryUnlockErrorDialog.openRepayPage(this.receiver, view);
                return;
            // A mistyped or out-of-range id lands here and opens the service page rather than
            // failing.
            default:
                CLTemporaryUnlockErrorDialog.openServicePage(this.receiver, view);
                return;
        }
    }
}
