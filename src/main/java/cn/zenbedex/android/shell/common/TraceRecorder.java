package cn.zenbedex.android.shell.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化与采集过程的步骤记录：每步记下步骤、时间与说明，begin() 开始新的一轮。
 */
public final class TraceRecorder {

    public enum Step {
        INIT_START,
        INIT_STEP,
        INIT_ERROR,
        APPLY_FAILED
    }

    private static final List<String> entries = new ArrayList<>();

    public static synchronized void begin() {
        entries.clear();
    }

    public static synchronized void mark(Step step) {
        entries.add(System.currentTimeMillis() + " " + step.name());
    }

    public static synchronized void record(Step step, String detail) {
        entries.add(System.currentTimeMillis() + " " + step.name() + " " + detail);
    }

    public static String stackTraceOf(Throwable throwable) {
        return ThrowableFormatter.format(throwable).toString();
    }
}
