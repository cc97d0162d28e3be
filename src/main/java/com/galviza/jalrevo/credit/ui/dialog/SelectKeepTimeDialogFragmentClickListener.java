/*
 * Closes the keep-time selection fragment on any click. Ids 0 and 1 only dismiss, while any other
 * id first reports through onKeepTimeSelected.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class SelectKeepTimeDialogFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final SelectKeepTimeDialogFragment receiver;

    public SelectKeepTimeDialogFragmentClickListener(SelectKeepTimeDialogFragment receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectKeepTimeDialogFragment fragment = this.receiver;
        switch (this.id) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                fragment.dismiss();
                return;
            default:
                // Hands the adapter's current selection to the callback before closing
                fragment.onKeepTimeSelected.invoke(fragment.getKeepTimeAdapter().selectedPosition);
                fragment.dismiss();
                return;
        }
    }
}
