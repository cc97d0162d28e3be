/*
 * Routes a view click to one of three static handlers on ConfirmDuplicateTransferDialog, chosen by
 * an integer fixed at construction, so one listener class can serve several buttons of the same
 * dialog.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog;

public final class ConfirmDuplicateTransferDialogClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final ConfirmDuplicateTransferDialog dialog;

    public ConfirmDuplicateTransferDialogClickListener(ConfirmDuplicateTransferDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 goes to the close handler and 1 to the cancel handler, while every other
        // value, negatives included, runs the confirm handler.
        switch (this.selector) {
            case 0:
                ConfirmDuplicateTransferDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                ConfirmDuplicateTransferDialog.onCancelClick(this.dialog, view);
                return;
            default:
                ConfirmDuplicateTransferDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
