/*
 * Implements the dialog-fragment dismiss callback by clearing the owning HomeDialogHandler's
 * isDismissed flag whenever the dialog closes.
 */
package app.credit.home;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;

public final class DialogDismissClearListener implements BaseDialogFragment.OnDialogDismissListener {

    public final HomeDialogHandler owner;

    public DialogDismissClearListener(HomeDialogHandler dialogHandler) {
        this.owner = dialogHandler;
    }

    @Override
    public final void onDismiss() {
        owner.isDismissed = false;
    }
}
