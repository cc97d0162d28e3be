// Stand-in for the log helper of the Transsion push SDK (com.transsion.push), which no registry serves. LOG
// writes to the Android log under the tag "PushSdk".
package com.transsion.push.utils;

import android.util.Log;

public final class PushLogUtils {

    public static final PushLogger LOG = new PushLogger("PushSdk");

    private PushLogUtils() {
    }

    public static final class PushLogger {
        private final String tag;

        public PushLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void info(String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void error(String message) {
            Log.e(tag, String.valueOf(message));
        }
    }
}
