// Stand-in for the URLConnection hooks of Firebase Performance Monitoring (firebase-perf), which no registry
// here serves. With no Firebase backend there is nothing to report network timings to, so the connection,
// the stream and the content are those of the plain URL.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
