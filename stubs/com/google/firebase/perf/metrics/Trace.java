// Stand-in for the custom trace of Firebase Performance Monitoring (firebase-perf), which no registry here
// serves. A trace records when it starts and stops (and so its duration) and holds its attributes and
// metrics, while collection is on. Nothing is uploaded: there is no Firebase backend here.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;

import java.util.HashMap;
import java.util.Map;

public final class Trace {

    private final String name;
    private final FirebasePerformance performance;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startMs = -1;
    private long stopMs = -1;

    public Trace(String name, FirebasePerformance performance) {
        this.name = name;
        this.performance = performance;
    }

    public synchronized void start() {
        if (startMs < 0 && performance.isPerformanceCollectionEnabled()) {
            startMs = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startMs >= 0 && stopMs < 0) {
            stopMs = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void putAttribute(String attribute, String value) {
        if (attribute == null || value == null || stopMs >= 0) {
            return;
        }
        attributes.put(attribute, value);
    }

    public synchronized void putMetric(String metricName, long value) {
        if (metricName == null || stopMs >= 0 || !performance.isPerformanceCollectionEnabled()) {
            return;
        }
        metrics.put(metricName, value);
    }
}
