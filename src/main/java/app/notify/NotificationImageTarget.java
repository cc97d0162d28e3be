/*
 * A Glide target that completes a notification: when the load finishes it builds from the builder
 * and posts under notificationId, adding the bitmap only on success. Nothing is posted when the
 * builder is null.
 */
package app.notify;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// Posts the notification once the large icon is loaded, or without it when loading fails.
public final class NotificationImageTarget extends CustomTarget {
    public final NotificationCompat.Builder builder;
    public final NotificationManagerCompat notificationManager;
    public final int notificationId;

    public NotificationImageTarget(NotificationCompat.Builder builder, NotificationManagerCompat notificationManager, int notificationId) {
        super();
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

    /**
     * Nothing needs releasing here, because the bitmap is handed to the builder and not held by
     * this target.
     */
    @Override
    public void onLoadCleared(Drawable placeholderDrawable) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A null builder skips posting entirely; a null manager still builds the notification but
        // then drops it.
        if (this.builder != null) {
            Notification notification = this.builder.build();
            NotificationManagerCompat manager = this.notificationManager;
            if (manager != null) {
                manager.notify(this.notificationId, notification);
            }
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was made with asBitmap; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        if (this.builder != null) {
            // The icon must be set before build, since build takes the builder's state at that
            // moment and later changes would not reach this notification.
            this.builder.setLargeIcon(bitmap);
            Notification notification = this.builder.build();
            NotificationManagerCompat manager = this.notificationManager;
            if (manager != null) {
                manager.notify(this.notificationId, notification);
            }
        }
    }
}
