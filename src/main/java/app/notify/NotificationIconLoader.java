/*
 * Runs as a task that fetches the image at imageUrl through Glide and hands the bitmap to a
 * NotificationTarget, which updates an already built notification through its RemoteViews and
 * reposts it under notificationId.
 */
package app.notify;

import com.bumptech.glide.request.target.NotificationTarget;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.RequestBuilder;

// Loads the image as a bitmap into the notification's remote views.
public final class NotificationIconLoader implements Runnable {
    public final Context context;
    public final int iconResId;
    public final RemoteViews remoteViews;
    public final Notification notification;
    public final int notificationId;
    public final String imageUrl;

    public NotificationIconLoader(int iconResId, int notificationId, Notification notification,
                                  Context context, RemoteViews remoteViews, String imageUrl) {
        this.context = context;
        this.iconResId = iconResId;
        this.remoteViews = remoteViews;
        this.notification = notification;
        this.notificationId = notificationId;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        // NotificationTarget sets the bitmap on view iconResId inside remoteViews and re-notifies
        // with notificationId, so the notification must already be using these remote views.
        NotificationTarget target = new NotificationTarget(context, iconResId, remoteViews,
                notification, notificationId);
        // The application context ties the request to the application lifecycle, not to an
        // activity or fragment that may end before loading finishes.
        RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl);
        requestBuilder.into(target);
    }
}
