/*
 * Click listener that forwards a click to TipsDialog2's confirm, oppose or dismiss handler, chosen
 * by a fixed action code.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.view.View;

public final class TipsDialogClickListener implements View.OnClickListener {
    public final TipsDialog2 dialog;

    public final int action;//0, 1, 2

    public TipsDialogClickListener(TipsDialog2 dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 and 1 pick confirm and oppose; 2 or any other value falls to dismiss.
        switch (action) {
            case 0:
                dialog.handleConfirm(v);
                break;
            case 1:
                dialog.handleOppose(v);
                break;
            default:
                dialog.handleDismiss(v);
                break;
        }
    }
}
