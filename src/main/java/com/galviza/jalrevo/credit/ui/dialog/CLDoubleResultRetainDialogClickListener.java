/*
 * Dispatches the double-result retain dialog's two actions: id 0 calls onHomeClick, and any other
 * id calls onBorrowNowClick, each given the clicked view. The id is fixed when the listener is
 * built.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLDoubleResultRetainDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLDoubleResultRetainDialog receiver;

    public CLDoubleResultRetainDialogClickListener(CLDoubleResultRetainDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.onHomeClick(view);
                return;
            default:
                this.receiver.onBorrowNowClick(view);
                return;
        }
    }
}
