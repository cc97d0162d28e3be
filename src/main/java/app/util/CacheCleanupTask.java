package app.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import logging.Logger2;

/**
 * Deletes the WebView HTTP and disk caches under the app's cache directory. Mode 0 clears them; any
 * other mode also clears the rest of the cache directory.
 */
public final class CacheCleanupTask implements Runnable {
    private static final String TAG = "CacheCleanupTask";
    private static final String[] WEBVIEW_CACHE_DIRS = {"WebView", "org.chromium.android_webview", "webviewCache"};

    public final int mode;

    public CacheCleanupTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        Context context = Utils.getApp();
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return;
        }
        if (mode == 0) {
            for (String name : WEBVIEW_CACHE_DIRS) {
                delete(new File(cacheDir, name));
            }
        } else {
            File[] children = cacheDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            Logger2.e(TAG, "could not delete " + file.getPath());
        }
    }
}
