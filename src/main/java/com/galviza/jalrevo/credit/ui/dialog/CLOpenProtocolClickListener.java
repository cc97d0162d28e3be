/*
 * Click handler for a CLOpenProtocolDialog: type code 0 dismisses the dialog, and any other code
 * sends the clicked view to onAgreeClick.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLOpenProtocolClickListener implements View.OnClickListener {
    public final int type;
    public final CLOpenProtocolDialog dialog;

    public CLOpenProtocolClickListener(CLOpenProtocolDialog cLOpenProtocolDialog, int i) {
        this.type = i;
        this.dialog = cLOpenProtocolDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            this.dialog.dismiss();
        } else {
            this.dialog.onAgreeClick(view);
        }
    }
}
