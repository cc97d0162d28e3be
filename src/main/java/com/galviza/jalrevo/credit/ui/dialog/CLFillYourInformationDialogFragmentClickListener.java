/*
 * Closes the fill-your-information fragment and then runs its supplier callback. Both ids take the
 * identical path, so the id does not change what a click does here.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLFillYourInformationDialogFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final CLFillYourInformationDialogFragment receiver;

    public CLFillYourInformationDialogFragmentClickListener(CLFillYourInformationDialogFragment receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CLFillYourInformationDialogFragment fragment = this.receiver;
        switch (this.id) {
            case 0:
                // Dismiss is requested before supplier runs, in both branches.
                fragment.dismiss();
                // The value returned by invoke is discarded. Supplier is read at click time, so a
                // null value there throws after the dismiss has already been requested.
                fragment.supplier.invoke();
                return;
            default:
                fragment.dismiss();
                fragment.supplier.invoke();
                return;
        }
    }
}
