/*
 * Routes clicks for an OpenVelleLixReviewSuccDialog by the type code fixed at construction: 0
 * dismisses the dialog, and every other code forwards the clicked view to the dialog's
 * onSecondViewClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OpenVelleLixReviewSuccClickListener implements View.OnClickListener {
    public final int type;
    public final OpenVelleLixReviewSuccDialog dialog;

    public OpenVelleLixReviewSuccClickListener(OpenVelleLixReviewSuccDialog openVelleLixReviewSuccDialog, int i) {
        this.type = i;
        this.dialog = openVelleLixReviewSuccDialog;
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
