/*
 * Serves two views of OcRecommendDialog with one click listener class, using the index fixed at
 * construction: 0 dismisses the dialog directly, and any other value passes the clicked view to
 * onSecondClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class OcRecommendClickListener implements View.OnClickListener {
    public final int index;
    public final OcRecommendDialog dialog;

    public OcRecommendClickListener(OcRecommendDialog dialog, int index) {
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
