/*
 * Dispatches a click on a ConfirmDuplicateTransferDialogV2 view to one of three static handlers,
 * picked by the selector passed in at construction, with the dialog and the clicked view forwarded
 * unchanged.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2;

public final class ConfirmDuplicateTransferDialogV2ClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final ConfirmDuplicateTransferDialogV2 dialog;

    public ConfirmDuplicateTransferDialogV2ClickListener(ConfirmDuplicateTransferDialogV2 dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Here 0 is the positive handler and 1 the dismiss handler, while any other selector, such
        // as 2 or -1, falls to the negative handler.
        switch (this.selector) {
            case 0:
                ConfirmDuplicateTransferDialogV2.handlePositiveClick(this.dialog, view);
                return;
            case 1:
                ConfirmDuplicateTransferDialogV2.handleDismissClick(this.dialog, view);
                return;
            default:
                ConfirmDuplicateTransferDialogV2.handleNegativeClick(this.dialog, view);
                return;
        }
    }
}
