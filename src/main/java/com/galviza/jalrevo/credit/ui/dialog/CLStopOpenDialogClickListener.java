/*
 * Both branches dismiss the stop-open dialog, so every id simply closes it. The switch keeps the
 * same per-id shape as the other listeners but does not change the outcome.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLStopOpenDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLStopOpenDialog receiver;

    public CLStopOpenDialogClickListener(CLStopOpenDialog receiver, int i) {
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
                this.receiver.dismiss();
                return;
        }
    }
}
