/*
 * Handles the finance-guidance dialog's clicks by index by reading the dialog's listener field and
 * calling its transfer or save-to-cash-box method. Indices 0 and 1 first record a click event,
 * then notify the listener, then dismiss the dialog. Index 2 notifies save and dismisses without
 * tracking, and any other index only notifies transfer.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.FinanceGuidanceDialog;

import app.transfer.tobank.FinanceGuidanceListener;

public final class FinanceGuidanceClickListener implements View.OnClickListener {

    public final int index;
    public final FinanceGuidanceDialog dialog;

    public FinanceGuidanceClickListener(FinanceGuidanceDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                FinanceGuidanceDialog dialog = this.dialog;
                FinanceGuidanceDialog.Companion.trackClickEvent("TransferSavingPopup_transferclick");
                FinanceGuidanceListener transferListener = dialog.listener;
                // The listener may be null, in which case the click only tracks the event and
                // dismisses.
                if (transferListener != null) {
                    transferListener.onTransfer();
                }
                // Dismissal comes after the callback, so the listener runs before the dialog is
                // dismissed.
                dialog.dismiss();
                return;
            case 1:
                FinanceGuidanceDialog dialog2 = this.dialog;

                FinanceGuidanceDialog.Companion.trackClickEvent("TransferSavingPopup_saveclick");
                FinanceGuidanceListener listener = dialog2.listener;
                if (listener != null) {
                    listener.onSaveToCashBox();
                }
                dialog2.dismiss();
                return;
            // Takes the same save path as index 1, but records no event.
            case 2:
                FinanceGuidanceDialog dialog3 = this.dialog;

                FinanceGuidanceListener listener2 = dialog3.listener;
                if (listener2 != null) {
                    listener2.onSaveToCashBox();
                }
                dialog3.dismiss();
                return;
            default:
                // Notifies the listener without dismissing the dialog.
                FinanceGuidanceDialog dialog4 = this.dialog;

                FinanceGuidanceListener onTransferListener = dialog4.listener;
                if (onTransferListener != null) {
                    onTransferListener.onTransfer();
                }
                return;
        }
    }
}
