/*
 * Dismisses the congratulations dialog and then runs one of its callbacks. Type 0 runs the
 * view-all callback, and any other type runs the create-new callback. A callback that was never
 * set is skipped, so the click then only closes the dialog.
 */
package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment;

import kotlin.jvm.functions.Function0;

public final class CongratulationsDialogClickListener implements View.OnClickListener {

    public final int type;

    public final CongratulationsDialogFragment fragment;

    public CongratulationsDialogClickListener(CongratulationsDialogFragment congratulationsDialogFragment, int type) {
        this.type = type;
        this.fragment = congratulationsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // dismissAllowingStateLoss lets the dismissal commit even after the host has saved
                // its state, where dismiss would throw.
                fragment.dismissAllowingStateLoss();
                Function0 primaryAction = fragment.getViewAllCallback();
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                break;
            }
            default: {
                fragment.dismissAllowingStateLoss();
                // Every type other than 0 lands here, not only 1.
                Function0 secondaryAction = fragment.getCreateNewCallback();
                if (secondaryAction != null) {
                    secondaryAction.invoke();
                }
                break;
            }
        }
    }
}
