/*
 * Routes clicks in OcOpenProtocolDialog by the index fixed at construction: 0 goes to onCloseClick
 * and any other value to onAgreeClick, each receiving the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

/** Forwards clicks to the dialog's handler selected by {@code index}. */
public final class OcOpenProtocolClickListener implements View.OnClickListener {
    public final int index;
    public final OcOpenProtocolDialog dialog;

    public OcOpenProtocolClickListener(OcOpenProtocolDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.onCloseClick(view);
                return;
            default:
                dialog.onAgreeClick(view);
                return;
        }
    }
}
