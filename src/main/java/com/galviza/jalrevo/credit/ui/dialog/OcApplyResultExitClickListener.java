/*
 * Routes clicks in OcApplyResultExitDialog to one of three dialog handlers, chosen by the index
 * fixed at construction: 0 to onCloseClick, 1 to onUseClick, and any other value to onGiveUpClick.
 * The clicked view is passed through unchanged.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class OcApplyResultExitClickListener implements View.OnClickListener {
    public final int index;
    public final OcApplyResultExitDialog dialog;

    public OcApplyResultExitClickListener(OcApplyResultExitDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.onCloseClick(view);
                return;
            case 1:
                dialog.onUseClick(view);
                return;
            default:
                dialog.onGiveUpClick(view);
                return;
        }
    }
}
