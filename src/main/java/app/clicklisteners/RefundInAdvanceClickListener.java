/*
 * Forwards clicks on the refund-in-advance dialog to its static handlers: index 0 to the
 * background handler and any other index to the close handler.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.RefundInAdvanceDialog;

public final class RefundInAdvanceClickListener implements View.OnClickListener {

    public final int index;
    public final RefundInAdvanceDialog dialog;

    public RefundInAdvanceClickListener(RefundInAdvanceDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through untouched to the chosen handler.
        switch (this.index) {
            case 0:
                RefundInAdvanceDialog.callBackgroundClick(this.dialog, view);
                return;
            default:
                RefundInAdvanceDialog.callCloseClick(this.dialog, view);
                return;
        }
    }
}
