/*
 * Routes a click to one of two static handlers of NotEnoughAssetsDialog, chosen by the action code
 * given at construction. Code 0 calls onCopyClick and any other value calls onCopyToAddClick, each
 * receiving the dialog and the clicked view.
 */
package app.dialog4;

import android.view.View;

import com.galviza.jalrevo.airtime.ui.dialog.NotEnoughAssetsDialog;

public final class NotEnoughAssetsClickListener implements View.OnClickListener {
    public final NotEnoughAssetsDialog dialog;
    public final int action;

    public NotEnoughAssetsClickListener(NotEnoughAssetsDialog notEnoughAssetsDialog, int i) {
        this.action = i;
        this.dialog = notEnoughAssetsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotEnoughAssetsDialog.onCopyClick(this.dialog, view);
                break;
            default:
                NotEnoughAssetsDialog.onCopyToAddClick(this.dialog, view);
                break;
        }
    }
}
