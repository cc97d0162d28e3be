/*
 * Serves two views of CLMigrateInterestCouponsDialog with one click listener class: the index
 * fixed at construction sends the clicked view to onFirstClick for 0 and to onSecondClick for any
 * other value.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class CLMigrateInterestCouponsClickListener implements View.OnClickListener {
    public final int index;
    public final CLMigrateInterestCouponsDialog dialog;

    public CLMigrateInterestCouponsClickListener(CLMigrateInterestCouponsDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.onFirstClick(view);
                return;
            default:
                dialog.onSecondClick(view);
                return;
        }
    }
}
