/*
 * Carries one network-monitoring report to a background thread and sends it when run. The
 * constructor used sets kind, and run reads the shared fields back with the types that constructor
 * stored. Kind 0 records a Firebase Performance trace for a failed request, and any other kind
 * forwards an event to AutoTrackHelper.trackEvent.
 */
package app.network;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.util.NetworkUtils;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public final class AsyncTrackingTask implements Runnable {
    /**
     * 0 comes from the four-argument error constructor and 1 from the event constructor; run
     * treats every value other than 0 as an event.
     */
    public final int kind;
    public final String name;
    /**
     * Holds the host String for kind 0 and the property HashMap for kind 1, just as extra holds
     * the path String or the JSONObject, so the casts in run depend on kind.
     */
    public final Serializable data;
    public final Object extra;
    public final long durationMs;

    public AsyncTrackingTask(long durationMs, String error, String host, String path) {
        this.kind = 0;
        this.name = error;
        this.data = host;
        this.extra = path;
        this.durationMs = durationMs;
    }

    public AsyncTrackingTask(String type, HashMap<String, String> properties, long durationMs, JSONObject extendedProperties) {
        this.kind = 1;
        this.name = type;
        this.data = properties;
        this.durationMs = durationMs;
        this.extra = extendedProperties;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String error = this.name;
                String host = (String) this.data;
                String path = (String) this.extra;
                long time = this.durationMs;
                try {
                    // The trace is started and stopped at once, so the request's duration goes in
                    // through the time metric rather than the trace's own span. An Exception from
                    // Firebase is dropped here instead of reaching the executor thread.
                    Trace trace = FirebasePerformance.getInstance().newTrace("NetworkError");
                    trace.start();
                    trace.putAttribute("error", error);
                    trace.putAttribute("host", host);
                    trace.putAttribute("path", path);
                    trace.putAttribute("hasNetwork", String.valueOf(NetworkUtils.isConnected()));
                    trace.putMetric("time", time);
                    trace.stop();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                AutoTrackHelper.trackEvent(this.name, (HashMap) this.data, this.durationMs, (JSONObject) this.extra);
                return;
        }
    }
}
