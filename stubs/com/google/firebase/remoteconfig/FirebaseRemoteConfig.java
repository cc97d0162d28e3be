// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
// It holds the defaults the app sets (a defaults XML resource) and the activated values, and answers
// getString/getBoolean/getLong from the activated values, then the defaults, then the static defaults
// ("", false, 0). No Remote Config backend is reachable from here: a fetch ends successfully with no new
// values, so fetchAndActivate answers false and the defaults stay in force.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {

    private static final Pattern TRUE_VALUES = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static volatile FirebaseRemoteConfig instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedCache = new ConfigCacheClient();
    private final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(fetchedCache, executor);
    private final RolloutsStateSubscriptionsHandler rolloutsHandler = new RolloutsStateSubscriptionsHandler();
    private final Map<String, String> defaults = new HashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile Map<String, String> active = new HashMap<>();
    private volatile Task<Void> initialization = Tasks.forResult(null);

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (FirebaseRemoteConfig.class) {
                if (instance == null) {
                    instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(final FirebaseRemoteConfigSettings configSettings) {
        return track(Tasks.call(executor, () -> {
            settings = configSettings;
            return null;
        }));
    }

    public Task<Void> setDefaultsAsync(final int resourceId) {
        return track(Tasks.call(executor, () -> {
            replaceDefaults(readDefaultsXml(resourceId));
            return null;
        }));
    }

    public Task<Boolean> fetchAndActivate() {
        final Task<Void> init = initialization;
        final Task<Void> fetch = fetch();
        return Tasks.whenAllComplete(fetch, init).continueWithTask(executor, task -> i(this, fetch, init, task));
    }

    private Task<Void> fetch() {
        long interval = settings.getMinimumFetchIntervalInSeconds();
        return fetchHandler.fetch(interval).onSuccessTask(executor, response -> {
            ConfigContainer fetched = response.getFetchedConfigs();
            if (fetched == null) {
                return Tasks.forResult(null);
            }
            return fetchedCache.put(fetched).continueWithTask(executor, put -> ConfigFetchHandler.b(response, fetched))
                    .onSuccessTask(executor, r -> Tasks.<Void>forResult(null));
        });
    }

    /** Makes the fetched values the active ones; answers true when there were newer fetched values to activate. */
    private Task<Boolean> activate() {
        final Task<ConfigContainer> fetchedTask = fetchedCache.get();
        final Task<ConfigContainer> activeTask = activatedCache.get();
        return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(executor, done -> {
            ConfigContainer fetched = fetchedTask.getResult();
            ConfigContainer current = activeTask.getResult();
            if (fetched == null || (current != null && !fetched.getFetchTime().after(current.getFetchTime()))) {
                return Tasks.forResult(false);
            }
            return activatedCache.put(fetched).continueWithTask(executor, put -> {
                if (put.isSuccessful()) {
                    active = new HashMap<>(fetched.getConfigs());
                    rolloutsHandler.publishActiveRolloutsState(fetched);
                }
                return e(Tasks.forResult(true), put);
            });
        });
    }

    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null && TRUE_VALUES.matcher(value.trim()).matches();
    }

    public long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Hands on result once step has succeeded, or the failure of step. */
    public static Task<Boolean> e(Task<Boolean> result, Task<?> step) {
        if (!step.isSuccessful()) {
            Exception e = step.getException();
            return Tasks.forException(e != null ? e : new IllegalStateException("Remote Config step failed"));
        }
        return result;
    }

    /** Once the fetch and the initialization (defaults, settings) have both ended, activates, or hands on the failure. */
    public static Task<Boolean> i(FirebaseRemoteConfig remoteConfig, Task<Void> fetchTask, Task<Void> initializationTask,
            Task<?> task) {
        if (!fetchTask.isSuccessful()) {
            return e(null, fetchTask);
        }
        if (!initializationTask.isSuccessful()) {
            return e(null, initializationTask);
        }
        return remoteConfig.activate();
    }

    private String getValue(String key) {
        String value = active.get(key);
        if (value != null) {
            return value;
        }
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    private void replaceDefaults(Map<String, String> values) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    private synchronized Task<Void> track(Task<Void> task) {
        final Task<Void> before = initialization;
        initialization = Tasks.whenAll(before, task);
        return task;
    }

    /** Reads a defaults XML: a defaultsMap of entry elements, each with a key and a value. */
    private Map<String, String> readDefaultsXml(int resourceId) throws Exception {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String element = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                    if ("entry".equals(element)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT && element != null) {
                    if ("key".equals(element)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(element)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                    }
                    element = null;
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return values;
    }
}
