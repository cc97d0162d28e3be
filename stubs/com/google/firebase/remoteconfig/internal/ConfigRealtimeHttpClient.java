// Stand-in for the realtime update client of Firebase Remote Config (firebase-config), which no registry here
// serves. The realtime stream needs the Remote Config backend, which is not reachable from here: once the
// steps before it have succeeded, opening the stream fails with an IOException that says so.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class ConfigRealtimeHttpClient {

    public Task<Void> openStream() {
        return Tasks.forException(new IOException("No Remote Config realtime backend is reachable"));
    }

    /** Opens the stream once the step before (previous) has succeeded. */
    public static Task<Void> a(ConfigRealtimeHttpClient client, Task<Void> previous, Task<?> task) {
        Task<Void> failed = firstFailure(previous, task);
        return failed != null ? failed : client.openStream();
    }

    /** Opens the stream once both steps before it (first and second) have succeeded. */
    public static Task<Void> b(ConfigRealtimeHttpClient client, Task<Void> first, Task<Void> second, Task<?> task) {
        Task<Void> failed = firstFailure(first, second, task);
        return failed != null ? failed : client.openStream();
    }

    private static Task<Void> firstFailure(Task<?>... tasks) {
        for (Task<?> step : tasks) {
            if (!step.isComplete()) {
                return Tasks.forException(new IllegalStateException("A step before the realtime stream has not ended"));
            }
            if (!step.isSuccessful()) {
                Exception e = step.getException();
                return Tasks.forException(e != null ? e : new IllegalStateException("A step before the realtime stream failed"));
            }
        }
        return null;
    }
}
