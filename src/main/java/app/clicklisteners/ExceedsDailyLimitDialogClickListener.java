/*
 * Passes a click to ExceedsDailyLimitDialog's static close-icon handler or its cancel handler,
 * picked by the selector set at construction.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog;

public final class ExceedsDailyLimitDialogClickListener implements View.OnClickListener {
    // Chooses which dialog click handler runs.
    public final int selector;
    public final ExceedsDailyLimitDialog dialog;

    public ExceedsDailyLimitDialogClickListener(ExceedsDailyLimitDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only selector 0 reaches the close-icon handler, and any other value runs the cancel
        // handler.
        switch (this.selector) {
            case 0:
                ExceedsDailyLimitDialog.onIvCloseClick(this.dialog, view);
                return;
            default:
                ExceedsDailyLimitDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
