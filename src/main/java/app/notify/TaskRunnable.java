package app.notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a push message's outside-button icon and, once it is ready, posts the notification again
 * with the icon as its large icon (same id, so it replaces the one already shown). A failed load
 * leaves the notification as it is.
 */
public final class TaskRunnable implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationCompat.Builder builder;
    private final NotificationManagerCompat manager;
    private final int notifyId;

    public TaskRunnable(Context context, String imageUrl, NotificationCompat.Builder builder,
                        NotificationManagerCompat manager, int notifyId) {
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.manager = manager;
        this.notifyId = notifyId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                builder.setLargeIcon(resource);
                if (manager.areNotificationsEnabled()) {
                    manager.notify(notifyId, builder.build());
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide may reuse the cleared bitmap, so the builder must not keep it.
                builder.setLargeIcon((Bitmap) null);
            }
        });
    }
}
