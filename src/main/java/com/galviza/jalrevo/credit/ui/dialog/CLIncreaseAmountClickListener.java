/*
 * Serves two views of CLIncreaseAmountDialog with one click listener class, where the index given
 * at construction picks the action: 0 dismisses the dialog, and any other value calls its
 * onSecondClick with the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class CLIncreaseAmountClickListener implements View.OnClickListener {
    public final int index;
    public final CLIncreaseAmountDialog dialog;

    public CLIncreaseAmountClickListener(CLIncreaseAmountDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.onSecondClick(view);
                return;
        }
    }
}
