/*
 * Routes a click on an AutoOpenCashSuccDialog by a fixed type code: code 0 dismisses the dialog,
 * and every other code forwards the clicked view to onActionClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class AutoOpenCashSuccClickListener implements View.OnClickListener {
    public final int type;
    public final AutoOpenCashSuccDialog dialog;

    public AutoOpenCashSuccClickListener(AutoOpenCashSuccDialog autoOpenCashSuccDialog, int i) {
        this.type = i;
        this.dialog = autoOpenCashSuccDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.onActionClick(view);
        }
    }
}
