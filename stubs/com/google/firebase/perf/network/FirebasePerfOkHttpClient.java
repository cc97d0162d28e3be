// Stand-in for the OkHttp hooks of Firebase Performance Monitoring (firebase-perf), which no registry here
// serves. With no Firebase backend there is nothing to report network timings to, so the calls are run
// exactly as OkHttp would run them.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
