/*
 * Handles the flexi overdue fragment's buttons, held through its BaseDialogFragment type. Id 0
 * only dismisses. Any other id first navigates to the credit-score main route and then dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;

import router.RouterUtils;

public final class FlexiOverdueDialogFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final FlexiOverdueDialogFragment receiver;

    public FlexiOverdueDialogFragmentClickListener(FlexiOverdueDialogFragment receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment dialog = this.receiver;
        switch (this.id) {
            case 0:
                dialog.dismiss();
                return;
            default:
                RouterUtils.navigate("/credit_score/oc_main_activity");
                // Dismiss follows navigate; swapping them would close the fragment before the
                // route is requested.
                dialog.dismiss();
                return;
        }
    }
}
