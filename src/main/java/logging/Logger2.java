package logging;

import android.util.Log;

/**
 * The app's log facade. Every call writes one line to Logcat at the given priority
 * (Log.VERBOSE .. Log.ASSERT). The contents are joined in order; a Throwable among them is
 * written as its stack trace on a new line.
 */
public final class Logger2 {

    public static final String DEFAULT_TAG = "PpLog";

    /** Where lines are also stored when file storage is on (LogConfig.isStoreLogFile). */
    public static final LogConfig config = new LogConfig();

    /** Starts a new log file, so the files written so far are complete before they are read or uploaded. */
    public static void changeConfig() {
        config.rollFile();
    }

    private Logger2() {
    }

    public static void log(String tag, int priority, Object... contents) {
        print(priority, tag, join(contents));
    }

    /** Logs msg under the default tag. */
    public static void log(String msg, int priority) {
        print(priority, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void j(String tag, int priority, Object... contents) {
        log(tag, priority, contents);
    }

    public static void logV(String tag, int priority, Object... contents) {
        log(tag, priority, contents);
    }

    public static void logWithArgs(String tag, int priority, Object... contents) {
        log(tag, priority, contents);
    }

    public static void printLog(String msg, int priority) {
        log(msg, priority);
    }

    /** Logs msg at error level under the default tag. */
    public static void e(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... contents) {
        print(Log.ERROR, tag, join(contents));
    }

    public static void error(String tag, Object... contents) {
        e(tag, contents);
    }

    public static void logE(String tag, Object... contents) {
        e(tag, contents);
    }

    public static void logError(String tag, Object... contents) {
        e(tag, contents);
    }

    public static void logWithThrowable(String tag, Object... contents) {
        e(tag, contents);
    }

    public static void warn(String tag, Object... contents) {
        print(Log.WARN, tag, join(contents));
    }

    public static void logWarning(String tag, Object... contents) {
        warn(tag, contents);
    }

    public static void debug(String tag, Object... contents) {
        print(Log.DEBUG, tag, join(contents));
    }

    public static void logMessage(String tag, Object... contents) {
        debug(tag, contents);
    }

    /** Logs at info level, for records that should stand out from debug output. */
    public static void record(String tag, Object... contents) {
        print(Log.INFO, tag, join(contents));
    }

    private static void print(int priority, String tag, String msg) {
        // Logcat accepts only VERBOSE (2) to ASSERT (7).
        int level = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority));
        String logTag = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        String text = msg == null ? "null" : msg;
        Log.println(level, logTag, text);
        config.append(level, logTag, text);
    }

    private static String join(Object[] contents) {
        if (contents == null || contents.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (content instanceof Throwable) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(Log.getStackTraceString((Throwable) content));
            } else {
                sb.append(content);
            }
        }
        return sb.toString();
    }
}
