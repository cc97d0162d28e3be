package logging;

/**
 * LogUtils is the same log entry as {@link Logger2}; it only hands on to it.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, int priority, Object... contents) {
        Logger2.log(tag, priority, contents);
    }

    public static void e(String msg) {
        Logger2.e(msg);
    }

    public static void e(String tag, Object... contents) {
        Logger2.e(tag, contents);
    }

    public static void error(String msg) {
        Logger2.e(msg);
    }
}
