/*
 * Static logging front end. Each call asks OfflineWebManager for a registered Logger and delegates
 * to it when one is present. Without a Logger, the two error methods write through
 * android.util.Log, and only while the manager reports debug mode. Their tag is built from
 * DEFAULT_TAG, the current thread name and the caller's tag.
 */
package com.jalrevo.lib.webview.offline.log;

import android.util.Log;

import com.jalrevo.lib.webview.offline.OfflineWebManager;

/**
 * 日志工具
 */
public class OfflineWebLog {
    /**
     * Prefix added to the tag for the registered Logger in d, i and the Throwable overload, and to
     * the fallback Log.e tags.
     */
    private static final String DEFAULT_TAG = "OffLineWeb_";
    private OfflineWebLog() {
    }

    public static void d(String tag, String message) {
        if (getLogger() == null) {
            if (OfflineWebManager.getInstance().isDebug()) {
                String thread = Thread.currentThread().getName() + "-" + tag;
            }
        } else {
            getLogger().d(DEFAULT_TAG + tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (getLogger() == null) {
            if (OfflineWebManager.getInstance().isDebug()) {
                String thread = Thread.currentThread().getName() + "-" + tag;
                Log.e(DEFAULT_TAG + thread, message);
            }
        } else {
            getLogger().e(tag, message);
        }
    }

    /**
     * Looked up on every call, so a Logger set on the manager later takes effect at once.
     */
    private static Logger getLogger() {
        return OfflineWebManager.getInstance().getLogger();
    }

    public static void i(String tag, String message) {
        if (getLogger() == null) {
            if (OfflineWebManager.getInstance().isDebug()) {
                String thread = Thread.currentThread().getName() + "-" + tag;
            }
        } else {
            getLogger().i(DEFAULT_TAG + tag, message);
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (getLogger() == null) {
            if (OfflineWebManager.getInstance().isDebug()) {
                // Any exception raised while building or writing the entry, such as from a null
                // throwable, is caught and printed instead of propagating.
                try {
                    String thread = Thread.currentThread().getName() + "-" + tag;
                    Log.e(DEFAULT_TAG + thread, throwable.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            getLogger().e(DEFAULT_TAG + tag, throwable);
        }
    }
}
