/*
 * Handles two buttons of the direct-debit hint dialog. Id 0 dismisses the dialog directly, with no
 * dedicated handler. Every other id passes the clicked view to onRepayClick, and this listener
 * does not dismiss in that case.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLDirectDebitHintDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLDirectDebitHintDialog receiver;

    public CLDirectDebitHintDialogClickListener(CLDirectDebitHintDialog receiver, int i) {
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
                this.receiver.onRepayClick(view);
                return;
        }
    }
}
