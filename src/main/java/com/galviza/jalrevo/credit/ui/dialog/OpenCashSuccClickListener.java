/*
 * Click handler for an OpenCashSuccDialog: type code 0 only dismisses the dialog, while any other
 * code passes the clicked view to onSecondViewClick without dismissing it here.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OpenCashSuccClickListener implements View.OnClickListener {
    public final int type;
    public final OpenCashSuccDialog dialog;

    public OpenCashSuccClickListener(OpenCashSuccDialog openCashSuccDialog, int i) {
        this.type = i;
        this.dialog = openCashSuccDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.onSecondViewClick(view);
        }
    }
}
