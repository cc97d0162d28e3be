/*
 * Handles the buttons of the terms dialog that carries an event. Kinds 0 and 1 only close the
 * dialog, while any other kind first runs the fragment's init callback, if one is set, and then
 * closes it.
 */
package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsWithEventDialogFragment;

import kotlin.jvm.functions.Function0;

public final class TermsEventClickListener implements View.OnClickListener {
    public final int kind;
    public final CashBoxTermsConditionsWithEventDialogFragment fragment;

    public TermsEventClickListener(CashBoxTermsConditionsWithEventDialogFragment cashBoxTermsConditionsWithEventDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cashBoxTermsConditionsWithEventDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CashBoxTermsConditionsWithEventDialogFragment fragment = this.fragment;
        switch (this.kind) {
            default: {
                // The callback runs before dismiss, so it runs while the dialog is still showing;
                // a null callback goes straight to dismissal.
                Function0 onConfirm = fragment.getInitCallback();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                fragment.dismiss();
                break;
            }
            case 1: {
                fragment.dismiss();
                break;
            }
            case 0: {
                fragment.dismiss();
            }
        }
    }
}
