/*
 * Sends a click on CyberSecurityLevyDialog to one of three static handlers, chosen by the selector
 * given at construction, and forwards the dialog and the clicked view.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog;

public final class CyberSecurityLevyDialogClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final CyberSecurityLevyDialog dialog;

    public CyberSecurityLevyDialogClickListener(CyberSecurityLevyDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 runs the close handler and 1 the confirm handler, while any other value, such
        // as 2 or -1, runs the cancel handler.
        switch (this.selector) {
            case 0:
                CyberSecurityLevyDialog.onCloseClickHandler(this.dialog, view);
                return;
            case 1:
                CyberSecurityLevyDialog.onConfirmClickHandler(this.dialog, view);
                return;
            default:
                CyberSecurityLevyDialog.onCancelClickHandler(this.dialog, view);
                return;
        }
    }
}
