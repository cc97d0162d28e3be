/*
 * Handles ClamUpgradeInstallmentDialog clicks: id 0 forwards the clicked view to onClaimClick, and
 * this listener does not dismiss on that path. Any other id dismisses the dialog without calling a
 * handler.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class ClamUpgradeInstallmentDialogClickListener implements View.OnClickListener {
    public final int id;
    public final ClamUpgradeInstallmentDialog receiver;

    public ClamUpgradeInstallmentDialogClickListener(ClamUpgradeInstallmentDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                this.receiver.onClaimClick(view);
                return;
            default:
                this.receiver.dismiss();
                return;
        }
    }
}
