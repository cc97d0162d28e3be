/*
 * Closes the estimated-interest dialog. Types 0 and 1 only dismiss. Any other type also opens the
 * deposits page, carrying the amount from the dialog's arguments.
 */
package app.valrebex.dialog;

import app.util.AppCommonUtils;

import android.os.BaseBundle;
import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.EstimatedInterestDialogFragment;

public final class EstimatedInterestDialogClickListener implements View.OnClickListener {

    public final int type;

    public final EstimatedInterestDialogFragment fragment;

    public EstimatedInterestDialogClickListener(EstimatedInterestDialogFragment estimatedInterestDialogFragment, int type) {
        this.type = type;
        this.fragment = estimatedInterestDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.dismissAllowingStateLoss();
                break;
            case 1:
                fragment.dismissAllowingStateLoss();
                break;
            default: {
                fragment.dismissAllowingStateLoss();
                // With no arguments bundle nothing is opened, though the dialog is already
                // dismissed.
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // A missing total_back_amount key makes getString return null, which the
                    // concatenation writes as amount=null.
                    AppCommonUtils.openUrl("/cashbox/deposits.html?amount=" + arguments.getString("total_back_amount"));
                }
                break;
            }
        }
    }
}
