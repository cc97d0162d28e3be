package tracing;

import android.text.TextUtils;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jalrevo.lib.apm.network.OkHttpEventListener;

import java.util.HashMap;

/**
 * The performance trace of one OkHttp call: OkHttpEventListener feeds it the call's events; when
 * the call ends it records the phase durations (with the metric names the Cronet transport's
 * traces use) and stops. A failed or dropped call sends no trace.
 */
public final class AdSourceProvider {
    private static final String EVENT_CALL_END = "callEnd";
    private static final String EVENT_CALL_FAILED = "callFailed";

    private static final String KEY_URL = "url";
    private static final String KEY_METHOD = "method";
    private static final String KEY_DNS_DURATION = "dnsDuration";
    private static final String KEY_CONNECT_DURATION = "connectDuration";
    private static final String KEY_TLS_DURATION = "tlsDuration";
    private static final String KEY_REQUEST_DURATION = "requestDuration";
    private static final String KEY_RESPONSE_DURATION = "responseDuration";
    private static final String KEY_TOTAL_DURATION = "totalDuration";
    private static final String KEY_NEW_CONNECTION = "newConnection";
    private static final String KEY_SUCCESS_IN_ONE_SECOND = "success_in_one_second";

    /** Null when no trace could be made (no trace name, or performance monitoring unavailable). */
    private final Trace trace;
    /** Elapsed-realtime stamp of each event the call has reported, by event name. */
    private final HashMap<String, Long> eventTimes = new HashMap<>();
    private boolean stopped;

    public AdSourceProvider(OkHttpEventListener listener, String path, String method) {
        Trace created = null;
        try {
            String traceName = OkHttpEventListener.getTraceName(listener);
            if (!TextUtils.isEmpty(traceName)) {
                created = FirebasePerformance.getInstance().newTrace(traceName);
            }
        } catch (Exception e) {
            created = null;
        }
        trace = created;
        if (trace != null) {
            trace.start();
            putAttribute(KEY_URL, path);
            putAttribute(KEY_METHOD, method);
        }
    }

    public void putAttribute(String key, String value) {
        if (trace != null && !stopped && key != null && value != null) {
            trace.putAttribute(key, value);
        }
    }

    public void putMetric(String key, long value) {
        if (trace != null && !stopped && key != null) {
            trace.putMetric(key, value);
        }
    }

    /**
     * Stamps one event of the call; returns true once the call has ended or failed, when the trace
     * is finished and can be dropped.
     */
    public boolean recordEvent(long time, String event) {
        eventTimes.put(event, time);
        if (EVENT_CALL_END.equals(event)) {
            stop(true, true);
            return true;
        }
        if (EVENT_CALL_FAILED.equals(event)) {
            stop(false, true);
            return true;
        }
        return false;
    }

    /**
     * Ends the trace once. A successful call with {@code record} set gets its durations and is sent;
     * otherwise the trace is dropped unsent.
     */
    public void stop(boolean success, boolean record) {
        if (stopped) {
            return;
        }
        if (trace != null && success && record) {
            putDuration(KEY_DNS_DURATION, "dnsStart", "dnsEnd");
            putDuration(KEY_TLS_DURATION, "secureConnectStart", "secureConnectEnd");
            boolean newConnection = putDuration(KEY_CONNECT_DURATION, "connectStart", "connectEnd");
            putDuration(KEY_REQUEST_DURATION, "requestHeadersStart",
                    eventTimes.containsKey("requestBodyEnd") ? "requestBodyEnd" : "requestHeadersEnd");
            putDuration(KEY_RESPONSE_DURATION, "responseHeadersStart",
                    eventTimes.containsKey("responseBodyEnd") ? "responseBodyEnd" : "responseHeadersEnd");
            putAttribute(KEY_NEW_CONNECTION, String.valueOf(newConnection));
            Long start = eventTimes.get("callStart");
            Long end = eventTimes.get(EVENT_CALL_END);
            if (start != null && end != null && end >= start) {
                long total = end - start;
                putMetric(KEY_TOTAL_DURATION, total);
                putAttribute(KEY_SUCCESS_IN_ONE_SECOND, total <= 1000 ? "true" : "false");
            }
            stopped = true;
            trace.stop();
            return;
        }
        stopped = true;
    }

    /** Records end minus start when both events were seen in order; true when recorded. */
    private boolean putDuration(String key, String startEvent, String endEvent) {
        Long start = eventTimes.get(startEvent);
        Long end = eventTimes.get(endEvent);
        if (start == null || end == null || end < start) {
            return false;
        }
        putMetric(key, end - start);
        return true;
    }
}
