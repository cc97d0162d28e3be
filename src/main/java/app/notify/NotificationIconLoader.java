package app.notify;

import F1.h_2;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.m_2;

// Loads the image as a bitmap into the notification's remote views.
public final class NotificationIconLoader implements Runnable {
    public final Context context;
    public final int iconResId;
    public final RemoteViews remoteViews;
    public final Notification notification;
    public final int notificationId;
    public final String imageUrl;

    /**
     * The argument order differs from the field order: the two ints come first and the image URL
     * last.
     */
    public NotificationIconLoader(int iconResId, int notificationId, Notification notification,
                                  Context context, RemoteViews remoteViews, String imageUrl) {
        this.context = context;
        this.iconResId = iconResId;
        this.remoteViews = remoteViews;
        this.notification = notification;
        this.notificationId = notificationId;
        this.imageUrl = imageUrl;
    }

    /**
     * The request uses the application context, so the load is not bound to the lifetime of the
     * passed context, which may be an activity or service.
     */
    @Override
    public final void run() {
        h_2 target = new h_2(context, iconResId, remoteViews,
                notification, notificationId);
        m_2 requestBuilder = com.bumptech.glide.b_2.e(context.getApplicationContext())
                .b()
                .b0_2(imageUrl);
        requestBuilder.T(target, null, requestBuilder, H1.e_2.a);
    }
}
