// Stand-in for the notification helper of the Transsion push SDK (com.transsion.push), which no registry
// serves. It answers whether the user lets the app post notifications.
package com.transsion.push.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationAssistUtils {

    private NotificationAssistUtils() {
    }

    public static boolean isOpenNotification(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
