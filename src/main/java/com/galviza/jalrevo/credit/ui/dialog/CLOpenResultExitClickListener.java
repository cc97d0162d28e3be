/*
 * Click handler for a CLOpenResultExitDialog in which type code 0 calls onBorrowNowClick with the
 * clicked view, and every other code dismisses the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLOpenResultExitClickListener implements View.OnClickListener {
    public final int type;
    public final CLOpenResultExitDialog dialog;

    public CLOpenResultExitClickListener(CLOpenResultExitDialog cLOpenResultExitDialog, int i) {
        this.type = i;
        this.dialog = cLOpenResultExitDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.onBorrowNowClick(view);
        } else {
            this.dialog.dismiss();
        }
    }
}
