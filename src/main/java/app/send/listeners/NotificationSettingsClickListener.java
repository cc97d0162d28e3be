/*
 * Click listener that opens one of two notification settings screens, picked by a flag fixed at
 * construction; the clicked view is ignored.
 */
package app.send.listeners;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;

import app.drawee.AppUtils2;
import app.notify.NotificationHelper;

public final class NotificationSettingsClickListener
implements View.OnClickListener {
    public final boolean openSettings;
    public final TransferResultActivity activity;

    public NotificationSettingsClickListener(boolean bl, TransferResultActivity transferResultActivity) {
        this.openSettings = bl;
        this.activity = transferResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // True routes to the "NotificationSettings" page with a null first argument; false hands
        // the activity to NotificationHelper.openNotificationSettings.
        if (this.openSettings) {
            AppUtils2.goToRnPage(null, "NotificationSettings");
        } else {
            NotificationHelper.openNotificationSettings(this.activity);
        }
    }
}
