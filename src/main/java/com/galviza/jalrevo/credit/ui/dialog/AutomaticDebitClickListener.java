/*
 * Click handler for an AutomaticDebitDialog whose type code, fixed at construction, picks the
 * static handler: 0 calls onConfirmClicked and any other value calls onCloseClicked, each given
 * the dialog and the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class AutomaticDebitClickListener implements View.OnClickListener {
    public final int type;
    public final AutomaticDebitDialog dialog;

    public AutomaticDebitClickListener(AutomaticDebitDialog automaticDebitDialog, int i) {
        this.type = i;
        this.dialog = automaticDebitDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            AutomaticDebitDialog.onConfirmClicked(this.dialog, view);
        } else {
            AutomaticDebitDialog.onCloseClicked(this.dialog, view);
        }
    }
}
