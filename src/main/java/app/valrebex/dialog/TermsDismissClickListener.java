/*
 * Closes the terms-and-conditions dialog on click with a plain dismiss; unlike
 * dismissAllowingStateLoss, this expects the host's state not to have been saved yet.
 */
package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment;

public final class TermsDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final CashBoxTermsConditionsDialogFragment fragment;

    public TermsDismissClickListener(CashBoxTermsConditionsDialogFragment cashBoxTermsConditionsDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cashBoxTermsConditionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CashBoxTermsConditionsDialogFragment fragment = this.fragment;
        // kind only selects a branch; 0 and every other value run the same dismiss.
        switch (this.kind) {
            default: {
                fragment.dismiss();
                break;
            }
            case 0: {
                fragment.dismiss();
            }
        }
    }
}
