/*
 * Implements the dialog-fragment dismiss callback by resetting the owning HomeDialogHandler's
 * isDismissed flag to false on close.
 */
package app.credit.home;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;

public final class DialogDismissUnlockListener implements BaseDialogFragment.OnDialogDismissListener {

    public final HomeDialogHandler owner;

    public DialogDismissUnlockListener(HomeDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.isDismissed = false;
    }
}
