/*
 * Sends clicks in the compare-failed dialog to its close, try-again or skip handler, each a static
 * method taking the dialog and the clicked view. The id fixed at construction decides which one.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLCompareFailedDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLCompareFailedDialog receiver;

    public CLCompareFailedDialogClickListener(CLCompareFailedDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CLCompareFailedDialog.onCloseClick(this.receiver, view);
                return;
            case 1:
                CLCompareFailedDialog.onTryAgainClick(this.receiver, view);
                return;
            // Ids 2 and above, and negative ids, all reach skip.
            default:
                CLCompareFailedDialog.onSkipClick(this.receiver, view);
                return;
        }
    }
}
