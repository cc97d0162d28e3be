/*
 * Handles the open-flexi success dialog: id 0 dismisses it directly. Any other id passes the
 * clicked view to viewManualOnClick, and this listener does not dismiss on that path.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OpenFlexiSuccDialogClickListener implements View.OnClickListener {
    public final int id;
    public final OpenFlexiSuccDialog receiver;

    public OpenFlexiSuccDialogClickListener(OpenFlexiSuccDialog receiver, int i) {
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
                this.receiver.viewManualOnClick(view);
                return;
        }
    }
}
