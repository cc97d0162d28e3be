/*
 * Implements the dialog-fragment dismiss callback; on close it writes false into the owning
 * HomeDialogHandler's isDismissed field, and nothing else.
 */
package app.credit.home;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;

public final class DialogDismissResetListener implements BaseDialogFragment.OnDialogDismissListener {
    public final HomeDialogHandler owner;

    public DialogDismissResetListener(HomeDialogHandler homeDialogHandler) {
        this.owner = homeDialogHandler;
    }

    @Override
    public final void onDismiss() {
        this.owner.isDismissed = false;
    }
}
