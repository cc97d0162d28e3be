/*
 * Click handler for a CLNoPermissionDialog: with type code 0 it only dismisses the dialog, and
 * with any other code it hands the clicked view to onPositiveClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLNoPermissionClickListener implements View.OnClickListener {
    public final int type;
    public final CLNoPermissionDialog dialog;

    public CLNoPermissionClickListener(CLNoPermissionDialog cLNoPermissionDialog, int i) {
        this.type = i;
        this.dialog = cLNoPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.onPositiveClick(view);
        }
    }
}
