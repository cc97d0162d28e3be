// Stand-in for the component registrar of Firebase Performance Monitoring (firebase-perf), which no registry
// here serves. Its component factory hands out the one FirebasePerformance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {

    private FirebasePerfRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return FirebasePerformance.getInstance();
    }
}
