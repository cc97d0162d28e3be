/*
 * Routes clicks in UpgradeInstallmentSuccDialog to its static handlers, which take the dialog as
 * their first argument: index 0 calls onCloseClick and any other index calls onBorrowClick, each
 * with the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class UpgradeInstallmentSuccClickListener implements View.OnClickListener {
    public final int index;
    public final UpgradeInstallmentSuccDialog dialog;

    public UpgradeInstallmentSuccClickListener(UpgradeInstallmentSuccDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                UpgradeInstallmentSuccDialog.onCloseClick(dialog, view);
                return;
            default:
                UpgradeInstallmentSuccDialog.onBorrowClick(dialog, view);
                return;
        }
    }
}
