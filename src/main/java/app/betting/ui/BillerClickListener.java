/*
 * Routes a view click to one of two static handlers on PickBettingBillerDialog, chosen by the type
 * code fixed at construction, and passes the clicked view through unchanged.
 */
package app.betting.ui;

import android.view.View;

import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog;

public final class BillerClickListener implements View.OnClickListener {
    public final PickBettingBillerDialog dialog;
    public final int type;

    public BillerClickListener(PickBettingBillerDialog pickBettingBillerDialog, int type) {
        this.type = type;
        this.dialog = pickBettingBillerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 goes to onSearchClearClick; every other value, not only 1, goes to onCloseClick.
        switch (this.type) {
            case 0:
                PickBettingBillerDialog.onSearchClearClick(this.dialog, view);
                return;
            default:
                PickBettingBillerDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
