/*
 * Routes SelectTicketsDialog clicks by the id fixed at construction: 0 goes to onCloseClick and
 * any other id goes to onConfirmClick, each given the clicked view. This listener never dismisses
 * the dialog itself.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class SelectTicketsDialogClickListener implements View.OnClickListener {
    public final int id;
    public final SelectTicketsDialog receiver;

    public SelectTicketsDialogClickListener(SelectTicketsDialog receiver, int i) {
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
                this.receiver.onConfirmClick(view);
                return;
        }
    }
}
