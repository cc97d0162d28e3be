package com.galviza.jalrevo.core.util.statistic.core;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * The app's own start trace: a performance trace that starts when this object is made and takes the
 * start's three stages as AppStartTraceTask runs them. Each stage is stamped once, as the milliseconds
 * since the trace began; the third stage ends the trace. The fallback stage ends it with the stages
 * reached so far. After the end nothing more is recorded.
 */
public final class CustomAppStartTrace {
    public static final String TRACE_NAME = "custom_app_start";
    private static final String[] STAGE_METRICS = {"first_stage_ms", "second_stage_ms", "third_stage_ms"};

    private final Trace trace;
    private final long startMillis;
    private final boolean[] stamped = new boolean[STAGE_METRICS.length];
    private boolean stopped;

    public CustomAppStartTrace() {
        startMillis = SystemClock.elapsedRealtime();
        trace = FirebasePerformance.getInstance().newTrace(TRACE_NAME);
        trace.start();
    }

    public static void runFirstStage(CustomAppStartTrace trace) {
        trace.stamp(0);
    }

    public static void runSecondStage(CustomAppStartTrace trace) {
        trace.stamp(1);
    }

    public static void runThirdStage(CustomAppStartTrace trace) {
        trace.stamp(2);
        trace.stop();
    }

    public static void runFallbackStage(CustomAppStartTrace trace) {
        trace.stop();
    }

    private synchronized void stamp(int stage) {
        if (stopped || stamped[stage]) {
            return;
        }
        stamped[stage] = true;
        trace.putMetric(STAGE_METRICS[stage], SystemClock.elapsedRealtime() - startMillis);
    }

    private synchronized void stop() {
        if (!stopped) {
            stopped = true;
            trace.stop();
        }
    }
}
