/*
 * Implements Android's DialogInterface dismiss callback for dialogs that HomeDialogHandler shows.
 * Each instance holds the handler and an integer type code chosen where the dialog is built; for
 * example, the quota-change coroutine passes 15 and 16. When the dialog is dismissed, the owner's
 * isDismissed flag is cleared.
 */
package app.credit.home;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Type code set by the caller. No value is rejected, because any value outside 0 to 18 falls
     * to the default branch.
     */
    public final int type;
    public final HomeDialogHandler owner;

    public DialogDismissListener(HomeDialogHandler homeDialogHandler, int type) {
        this.type = type;
        this.owner = homeDialogHandler;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every case, including default, performs the same assignment. Whatever type was given,
        // the only effect of dismissal is that owner.isDismissed becomes false.
        switch (this.type) {
            case 0:
                this.owner.isDismissed = false;
                return;
            case 1:
                this.owner.isDismissed = false;
                return;
            case 2:
                this.owner.isDismissed = false;
                return;
            case 3:
                this.owner.isDismissed = false;
                return;
            case 4:
                this.owner.isDismissed = false;
                return;
            case 5:
                this.owner.isDismissed = false;
                return;
            case 6:
                this.owner.isDismissed = false;
                return;
            case 7:
                this.owner.isDismissed = false;
                return;
            case 8:
                this.owner.isDismissed = false;
                return;
            case 9:
                this.owner.isDismissed = false;
                return;
            case 10:
                this.owner.isDismissed = false;
                return;
            case 11:
                this.owner.isDismissed = false;
                return;
            case 12:
                this.owner.isDismissed = false;
                return;
            case 13:
                this.owner.isDismissed = false;
                return;
            case 14:
                this.owner.isDismissed = false;
                return;
            case 15:
                this.owner.isDismissed = false;
                return;
            case 16:
                this.owner.isDismissed = false;
                return;
            case 17:
                this.owner.isDismissed = false;
                return;
            case 18:
                this.owner.isDismissed = false;
                return;
            default:
                this.owner.isDismissed = false;
                return;
        }
    }
}
