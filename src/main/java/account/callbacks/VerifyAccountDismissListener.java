/*
 * Finishes the account verification activity when the dialog is dismissed. Both branches do the
 * same, so the action value does not change the behaviour.
 */
package account.callbacks;

import android.content.DialogInterface;

import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity;

public final class VerifyAccountDismissListener implements DialogInterface.OnDismissListener {
    public final VerifyAccountActivity activity;
    public final int action;

    public VerifyAccountDismissListener(VerifyAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
