/*
 * Dialog dismiss listener that, when built with true, opens the NotificationSettings page through
 * AppUtils2 with a sceneCode parameter of 5; when built with false, dismissing does nothing.
 */
package app.notifications;

import android.content.DialogInterface;

import app.drawee.AppUtils2;

public final class NotificationSettingsDismissListener implements DialogInterface.OnDismissListener {
    public final boolean trackOnDismiss;

    public NotificationSettingsDismissListener(boolean trackOnDismiss) {
        this.trackOnDismiss = trackOnDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (trackOnDismiss) {
            AppUtils2.goToRnPageWithParams("NotificationSettings", "sceneCode", 5);
        }
    }
}
