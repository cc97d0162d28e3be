/*
 * Turns a click into a call on one of two static handlers of ConfirmScheduleTransferDialog, picked
 * by the selector stored at construction.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog;

public final class ConfirmScheduleTransferDialogClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final ConfirmScheduleTransferDialog dialog;

    public ConfirmScheduleTransferDialogClickListener(ConfirmScheduleTransferDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only selector 0 reaches the close handler, and every other value, 1 or negative alike,
        // runs the confirm handler.
        switch (this.selector) {
            case 0:
                ConfirmScheduleTransferDialog.onCloseClickHandler(this.dialog, view);
                return;
            default:
                ConfirmScheduleTransferDialog.onConfirmClickHandler(this.dialog, view);
                return;
        }
    }
}
