/*
 * Routes clicks for a CLOcBillDialog: type code 0 dismisses it, and every other code passes the
 * clicked view to onViewBillsClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLOcBillClickListener implements View.OnClickListener {
    public final int type;
    public final CLOcBillDialog dialog;

    public CLOcBillClickListener(CLOcBillDialog cLOcBillDialog, int i) {
        this.type = i;
        this.dialog = cLOcBillDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.onViewBillsClick(view);
        }
    }
}
