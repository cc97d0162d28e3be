/*
 * Dispatches clicks in the notification-email dialog: index 0 goes to the email handler and every
 * other index to handleClick. The clicked view is passed along in both cases.
 */
package app.clicklisteners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog;

public final class NotificationEmailClickListener implements View.OnClickListener {

    public final int index;
    public final NotificationEmailDialog dialog;

    /**
     * One instance per index is needed because the index cannot change after construction.
     */
    public NotificationEmailClickListener(NotificationEmailDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NotificationEmailDialog.onEmailClick(this.dialog, view);
                return;
            default:
                NotificationEmailDialog.handleClick(this.dialog, view);
                return;
        }
    }
}
