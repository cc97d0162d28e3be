/*
 * Routes a click from one of the account-unavailable dialog's views to one of three static
 * handlers on that dialog. The handler is chosen by the index fixed at construction, so one
 * listener class serves several buttons.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog;

public final class AccountUnavailableClickListener implements View.OnClickListener {

    public final int index;
    public final AccountUnavailableDialog dialog;

    public AccountUnavailableClickListener(AccountUnavailableDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AccountUnavailableDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                AccountUnavailableDialog.onCloseClick(this.dialog, view);
                return;
            // Any index other than 0 or 1, including a negative one, falls through to the remove
            // handler.
            default:
                AccountUnavailableDialog.onRemoveButtonClick(this.dialog, view);
                return;
        }
    }
}
