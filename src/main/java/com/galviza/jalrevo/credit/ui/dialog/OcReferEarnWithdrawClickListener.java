/*
 * Routes clicks in an OcReferEarnWithdrawDialog to one of three static handlers by the type code
 * fixed at construction, passing along the dialog and the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OcReferEarnWithdrawClickListener implements View.OnClickListener {
    public final int type;
    public final OcReferEarnWithdrawDialog dialog;

    public OcReferEarnWithdrawClickListener(OcReferEarnWithdrawDialog ocReferEarnWithdrawDialog, int i) {
        this.type = i;
        this.dialog = ocReferEarnWithdrawDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            OcReferEarnWithdrawDialog.onFirstViewClick(this.dialog, view);
        } else if (i == 1) {
            OcReferEarnWithdrawDialog.onSecondViewClick(this.dialog, view);
        } else {
            OcReferEarnWithdrawDialog.onThirdViewClick(this.dialog, view);
        }
    }
}
