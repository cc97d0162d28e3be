// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
// serves. It makes traces that time themselves and hold their attributes and metrics in memory; with no
// Firebase backend nothing is sent anywhere. Collection can be switched off, as the app does from remote config.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name, this);
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
