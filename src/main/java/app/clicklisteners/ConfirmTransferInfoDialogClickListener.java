/*
 * Forwards a click to ConfirmTransferInfoDialog's static close or confirm handler, passing along
 * the bound dialog and the clicked view.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmTransferInfoDialog;

public final class ConfirmTransferInfoDialogClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final ConfirmTransferInfoDialog dialog;

    public ConfirmTransferInfoDialogClickListener(ConfirmTransferInfoDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 closes, while 1 and every other value, negatives included, go to the confirm
        // handler, so an unexpected selector confirms rather than closes.
        switch (this.selector) {
            case 0:
                ConfirmTransferInfoDialog.onCloseClickHandler(this.dialog, view);
                return;
            default:
                ConfirmTransferInfoDialog.onConfirmClickHandler(this.dialog, view);
                return;
        }
    }
}
