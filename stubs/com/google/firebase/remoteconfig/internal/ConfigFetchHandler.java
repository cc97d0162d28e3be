// Stand-in for the fetch handler of Firebase Remote Config (firebase-config), which no registry here serves.
// No Remote Config backend is reachable from here, so a fetch whose cached values are too old ends with
// STATUS_BACKEND_HAS_NO_UPDATES and brings no new values; fetched values kept in the cache are used while fresh.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {

    private final ConfigCacheClient fetchedCache;
    private final Executor executor;
    private final Map<String, String> customHeaders = new HashMap<>();

    public ConfigFetchHandler(ConfigCacheClient fetchedCache, Executor executor) {
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }

    public Task<FetchResponse> fetch(final long minimumFetchIntervalInSeconds) {
        return fetchedCache.get().continueWithTask(executor, task -> c(this, new Date(), task, minimumFetchIntervalInSeconds));
    }

    /** Hands on the response once its container has been stored. */
    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    /** Fetches when the cached values (the result of task) are older than the default minimum interval at now. */
    public static Task<FetchResponse> c(ConfigFetchHandler handler, Date now, Task<?> task) {
        return c(handler, now, task, 12 * 3600);
    }

    /** Fetches with these headers added to the request. */
    public static Task<FetchResponse> d(ConfigFetchHandler handler, HashMap<String, String> headers, Task<?> task) {
        synchronized (handler.customHeaders) {
            handler.customHeaders.putAll(headers);
        }
        return c(handler, new Date(), task);
    }

    private static Task<FetchResponse> c(ConfigFetchHandler handler, Date now, Task<?> task, long minimumIntervalSeconds) {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            return Tasks.forException(e != null ? e : new IllegalStateException("Reading the fetched values failed"));
        }
        Object result = task.getResult();
        if (result instanceof ConfigContainer) {
            ConfigContainer cached = (ConfigContainer) result;
            long age = now.getTime() - cached.getFetchTime().getTime();
            if (age < minimumIntervalSeconds * 1000L) {
                return Tasks.forResult(new FetchResponse(cached.getFetchTime(), FetchResponse.STATUS_LOCAL_STORAGE_USED, null));
            }
        }
        return Tasks.forResult(new FetchResponse(now, FetchResponse.STATUS_BACKEND_HAS_NO_UPDATES, null));
    }

    public static final class FetchResponse {
        public static final int STATUS_BACKEND_HAS_NO_UPDATES = 1;
        public static final int STATUS_LOCAL_STORAGE_USED = 2;

        private final Date fetchTime;
        private final int status;
        private final ConfigContainer fetchedConfigs;

        public FetchResponse(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }

        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
