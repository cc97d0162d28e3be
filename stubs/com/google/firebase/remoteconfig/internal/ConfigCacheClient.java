// Stand-in for the config cache of Firebase Remote Config (firebase-config), which no registry here serves.
// It holds one ConfigContainer (the fetched or the activated values) in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {

    private ConfigContainer cached;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(cached);
    }

    public Task<ConfigContainer> put(ConfigContainer container) {
        return a(this, true, container, null);
    }

    /** Ends a put: the container becomes the cached one when updateInMemory is set, and is handed on. */
    public static Task<ConfigContainer> a(ConfigCacheClient client, boolean updateInMemory, ConfigContainer container,
            Void ignored) {
        if (updateInMemory) {
            synchronized (client) {
                client.cached = container;
            }
        }
        return Tasks.forResult(container);
    }
}
