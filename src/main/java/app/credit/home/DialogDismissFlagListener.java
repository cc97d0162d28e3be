/*
 * Implements the dialog-fragment dismiss callback; when the dialog closes it sets the owning
 * HomeDialogHandler's isDismissed flag back to false.
 */
package app.credit.home;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;

public final class DialogDismissFlagListener implements BaseDialogFragment.OnDialogDismissListener {
    public final HomeDialogHandler owner;

    public DialogDismissFlagListener(HomeDialogHandler homeDialogHandler) {
        this.owner = homeDialogHandler;
    }

    @Override
    public final void onDismiss() {
        this.owner.isDismissed = false;
    }
}
