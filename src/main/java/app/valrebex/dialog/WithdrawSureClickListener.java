/*
 * Handles the confirm and cancel buttons of the withdraw confirmation dialog: kind 0 confirms,
 * while kind 1 and any other value cancel. Each path asks the dialog to dismiss first and then
 * invokes the matching action read from the fragment, skipping it when unset.
 */
package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawSureDialogFragment;

import kotlin.jvm.functions.Function0;

public final class WithdrawSureClickListener implements View.OnClickListener {
    public final int kind;
    public final WithdrawSureDialogFragment fragment;

    public WithdrawSureClickListener(WithdrawSureDialogFragment withdrawSureDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = withdrawSureDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawSureDialogFragment fragment = this.fragment;
        switch (this.kind) {
            default: {
                // Order is dismiss, then the cancel action; when no cancel action is set, the
                // click only closes the dialog.
                fragment.dismiss();
                Function0 onCancel = fragment.getOnCancelAction();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
            }
            case 1: {
                fragment.dismiss();
                Function0 onCancel = fragment.getOnCancelAction();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
            }
            case 0: {
                fragment.dismiss();
                // Confirm reads onConfirmAction rather than onCancelAction; when it is unset, the
                // click only closes the dialog.
                Function0 onConfirm = fragment.getOnConfirmAction();
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
            }
        }
    }
}
