/*
 * Forwards clicks to a flash-sale number input dialog, with the construction-time type picking
 * close (0) or confirm (anything else).
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.InputFlashSaleNumberDialog;

public final class FlashSaleNumberClickListener implements View.OnClickListener {
    public final int type;
    public final InputFlashSaleNumberDialog dialog;

    public FlashSaleNumberClickListener(InputFlashSaleNumberDialog inputFlashSaleNumberDialog, int type) {
        this.type = type;
        this.dialog = inputFlashSaleNumberDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type other than 0, not just 1, confirms, so an unexpected value confirms rather than
        // closes.
        switch (this.type) {
            case 0:
                this.dialog.onCloseClick();
                return;
            default:
                this.dialog.onConfirmClick();
                return;
        }
    }
}
