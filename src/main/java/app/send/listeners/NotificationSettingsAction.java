/*
 * Function1 callback that opens a notification settings screen for the transfer result activity,
 * ignoring its argument and returning Unit.
 */
package app.send.listeners;

import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity;

import app.drawee.AppUtils2;
import app.notify.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationSettingsAction
implements Function1 {
    public final boolean openSettings;
    public final TransferResultActivity activity;

    public NotificationSettingsAction(boolean bl, TransferResultActivity transferResultActivity) {
        this.openSettings = bl;
        this.activity = transferResultActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // True goes to the "NotificationSettings" page through goToRnPage with a null first
        // argument; false opens notification settings through NotificationHelper with the
        // activity.
        if (this.openSettings) {
            AppUtils2.goToRnPage(null, "NotificationSettings");
        } else {
            NotificationHelper.openNotificationSettings(this.activity);
        }
        return Unit.INSTANCE;
    }
}
