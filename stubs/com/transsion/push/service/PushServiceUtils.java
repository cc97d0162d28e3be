// Stand-in for the service helper of the Transsion push SDK (com.transsion.push), which no registry serves. It
// shows a push message as a notification (title, text and the loaded images; a tap opens the target app with the
// message id and data) and tracks the show. refresh() would ask the push server for new settings, which is not
// reachable from here.
package com.transsion.push.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.transsion.push.PushManager;
import com.transsion.push.bean.PushMessage;
import com.transsion.push.tracker.Tracker;
import com.transsion.push.utils.NotificationAssistUtils;
import com.transsion.push.utils.PushLogUtils;

import java.util.Map;

public final class PushServiceUtils {

    private static final String CHANNEL_ID = "push_default";

    private PushServiceUtils() {
    }

    public static void refresh() {
        PushLogUtils.LOG.info("push settings not refreshed: no push server is reachable");
    }

    public static void showNotification(PushMessage message, Map<String, Bitmap> images) {
        Context context = PushManager.getInstance().getContext();
        if (context == null) {
            PushLogUtils.LOG.error("no context, message " + message.messageId + " not shown");
            return;
        }
        boolean enabled = NotificationAssistUtils.isOpenNotification(context);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.notiTitle)
                .setContentText(message.notiContent)
                .setAutoCancel(true);
        if (images != null) {
            Bitmap icon = images.get("icon");
            if (icon != null) {
                builder.setLargeIcon(icon);
            }
            Bitmap image = images.get("image");
            if (image != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
            }
        }
        String target = TextUtils.isEmpty(message.packageName) ? context.getPackageName() : message.packageName;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(target);
        if (launch != null) {
            launch.putExtra("message_id", message.messageId);
            launch.putExtra("trans_data", message.transData);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, (int) message.messageId, launch, flags));
        }
        try {
            NotificationManagerCompat.from(context).notify((int) message.messageId, builder.build());
        } catch (SecurityException e) {
            PushLogUtils.LOG.error("message " + message.messageId + " not shown: " + e.getMessage());
            return;
        }
        Tracker.getInstance().trackShow(message.messageId, message.type, message.timeStamp, enabled, 0);
    }
}
