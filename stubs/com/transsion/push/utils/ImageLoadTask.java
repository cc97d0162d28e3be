// Stand-in for the image loader of the Transsion push SDK (com.transsion.push), which no registry serves. It
// downloads the icon, small icon and picture a message names (valid URLs only) off the main thread, then hands
// what it got (by "icon", "small_icon", "image") to the callback on the main thread.
package com.transsion.push.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.transsion.push.bean.PushMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoadTask implements Runnable {

    public interface Callback {
        void onImagesLoaded(PushMessage message, Map<String, Bitmap> images);
    }

    private static final int TIMEOUT_MS = 15000;

    private final PushMessage message;
    private final Callback callback;

    public ImageLoadTask(PushMessage message, Callback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, Bitmap> images = new HashMap<>();
                load(images, "icon", message.notiIcon);
                load(images, "small_icon", message.notiSmallIcon);
                load(images, "image", message.notiImgEx);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImagesLoaded(message, images);
                    }
                });
            }
        }, "push-image-load").start();
    }

    private static void load(Map<String, Bitmap> images, String name, String url) {
        if (TextUtils.isEmpty(url) || !URLUtil.isValidUrl(url)) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    images.put(name, bitmap);
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            PushLogUtils.LOG.debug("load " + name + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
